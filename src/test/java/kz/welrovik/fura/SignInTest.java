/*
 * Tests entry into the app: the splash button, sign-in through RegistrationActivity, and login
 * through EnterActivity. Sign-in runs in two stages on one card: the phone number first, then the
 * code, with the back and home actions returning to the phone stage. Each local check is verified
 * by its toast in a fixed order, and then an error whose text comes from the server. The static
 * helpers field and nextStarted are also used by other tests to find inputs by their hint and to
 * take the next started activity.
 */
package kz.welrovik.fura;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import kz.welrovik.fura.databinding.ActivityRegistrationBinding;
import kz.welrovik.fura.utility.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /** The EditText of the screen whose hint is the given string. */
    public static EditText field(View view, int hint) {
        if (view instanceof EditText && view.getContext().getString(hint).equals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent nextStarted(final Activity activity) {
        // A lambda cannot assign a local variable, so the intent is kept in a one-element array.
        // Each call to getNextStartedActivity takes an intent off the queue, so the polling ends
        // on the first intent it finds.
        final Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Formats the string resource with its arguments. For example, error_phone_number with 9 fills
     * in the digit count that was entered.
     */
    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * Server errors arrive later, so the method waits for the latest toast to match instead of
     * reading it once.
     */
    private static void assertToast(String expected) {
        TestBackend.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void splashButtonSignsInThroughPhoneAndCode() {
        Activity flash = Robolectric.setupActivity(FlashActivity.class);
        flash.findViewById(R.id.login).performClick();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(flash).getNextStartedActivity()).setup().get();
        View root = activity.findViewById(R.id.card);
        EditText phone = field(root, R.string.signin_hint_phone);
        EditText password = field(root, R.string.signin_hint_password);

        phone.setText("7011234567");
        activity.findViewById(R.id.next).performClick();
        // Next switches to the code stage. Back returns to the phone stage and keeps the number
        // that was typed.
        TestBackend.waitFor(() -> password.isShown());
        activity.onBackPressed();
        TestBackend.waitFor(() -> phone.isShown() && !password.isShown());
        assertEquals("7011234567", phone.getText().toString());

        activity.findViewById(R.id.next).performClick();
        TestBackend.waitFor(() -> password.isShown());
        // After going to the code stage twice, the phone field still has exactly one TextWatcher,
        // so switching stages does not add another.
        assertEquals(1, shadowOf(phone).getWatchers().size());
        password.setText(backend.server.codeFor("7011234567"));
        activity.findViewById(R.id.enter).performClick();

        // A new user's code leads to ProfileActivity and the registration screen finishes. The
        // stored credentials keep the code as the password.
        assertEquals(ProfileActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(PreferenceUtils.getUserData(activity).isLogged());
        assertEquals(backend.server.codeFor("7011234567"), PreferenceUtils.getCredentialData(activity).getPassword());
    }

    @Test
    public void loginOpensMainScreen() throws Exception {
        backend.signIn(RuntimeEnvironment.getApplication(), "7017654321", 0);
        // Clears the stored user after signing in, so the login screen starts from signed-out
        // data.
        PreferenceUtils.saveUserData(RuntimeEnvironment.getApplication(), null);
        EnterActivity activity = Robolectric.setupActivity(EnterActivity.class);
        field(activity.findViewById(R.id.card), R.string.signin_hint_phone).setText("7017654321");
        field(activity.findViewById(R.id.card), R.string.signin_hint_password).setText(backend.server.codeFor("7017654321"));
        activity.findViewById(R.id.enter).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(PreferenceUtils.getUserData(activity).isLogged());
    }

    @Test
    public void loginChecksPhoneAndPasswordAndShowsServerErrors() {
        EnterActivity activity = Robolectric.setupActivity(EnterActivity.class);
        View root = activity.findViewById(R.id.card);
        EditText phone = field(root, R.string.signin_hint_phone);
        EditText password = field(root, R.string.signin_hint_password);
        View enter = activity.findViewById(R.id.enter);

        // The checks run in order: an empty phone; 9 digits, which is rejected with the count; an
        // empty password; "123", which is too short. "1234" passes the local checks, so the
        // message for an unknown number comes from the server, followed by a newline.
        enter.performClick();
        assertToast(string(R.string.error_phone_empty));
        phone.setText("701123456");
        enter.performClick();
        assertToast(string(R.string.error_phone_number, 9));
        phone.setText("7011234567");
        enter.performClick();
        assertToast(string(R.string.error_password_empty));
        password.setText("123");
        enter.performClick();
        assertToast(string(R.string.error_password_min));
        password.setText("1234");
        enter.performClick();
        assertToast("Пользователь с таким номером не найден\n");
    }

    @Test
    public void signInChecksPhoneAndCodeAndStepsBackHome() {
        RegistrationActivity activity = Robolectric.setupActivity(RegistrationActivity.class);
        View root = activity.findViewById(R.id.card);
        EditText phone = field(root, R.string.signin_hint_phone);
        EditText password = field(root, R.string.signin_hint_password);
        RoboMenuItem home = new RoboMenuItem(android.R.id.home);

        // Home is handled at the phone stage. Then 11 digits are rejected, just as 9 are at login.
        assertTrue(activity.onOptionsItemSelected(home));
        activity.findViewById(R.id.next).performClick();
        assertToast(string(R.string.error_phone_empty));
        phone.setText("70112345678");
        activity.findViewById(R.id.next).performClick();
        assertToast(string(R.string.error_phone_number, 11));
        phone.setText("7011234567");
        activity.findViewById(R.id.next).performClick();
        TestBackend.waitFor(() -> password.isShown());

        activity.findViewById(R.id.enter).performClick();
        assertToast(string(R.string.error_password_empty));
        password.setText("12");
        activity.findViewById(R.id.enter).performClick();
        assertToast(string(R.string.error_password_min));
        password.setText("wrong");
        activity.findViewById(R.id.enter).performClick();
        // A code of valid length that is wrong is rejected by the server with its own message.
        assertToast("Неверный пароль или код из СМС\n");

        // At the code stage, home returns to the phone stage.
        activity.onOptionsItemSelected(home);
        TestBackend.waitFor(() -> phone.isShown() && !password.isShown());
        // The flag set on the bound model alone switches the stage.
        DataBindingUtil.<ActivityRegistrationBinding>findBinding(root).getLogin().setPhoneFilled(true);
        TestBackend.waitFor(() -> password.isShown() && !phone.isShown());
    }
}
