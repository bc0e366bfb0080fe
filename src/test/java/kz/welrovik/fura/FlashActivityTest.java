/*
 * Checks where the splash screen sends the app after setup, based on the user stored in
 * preferences. With no user it waits for a login tap that opens registration. A signed-in user
 * whose data is incomplete goes to the profile screen, and a complete one goes to the main screen;
 * a driver also gets an alarm scheduled. Each test changes the stored user with
 * PreferenceUtils.saveUserData and then builds a fresh activity through routeOf, so every routing
 * check reads the preferences as they are at that moment.
 */
package kz.welrovik.fura;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.utility.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    /**
     * Each test signs its user in through this rule's backend.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and runs a new splash activity up to resumed and returns the first intent it started,
     * or null if it started none; calling it again after saving new user data gives the route for
     * that data.
     */
    private Intent routeOf() {
        FlashActivity activity = Robolectric.setupActivity(FlashActivity.class);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutUserTheLoginButtonOpensRegistration() {
        FlashActivity activity = Robolectric.setupActivity(FlashActivity.class);
        // No user is stored, so setup alone must not navigate; the next intent appears only after
        // the click.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.login).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The splash activity is expected to finish itself once it has sent the user on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInUserGoesToMainOrToTheProfileWhenDataIsMissing() throws Exception {
        // Role 0 with no avatar yet routes to the profile screen.
        UserModel user = backend.signIn(context, "7010000001", 0);
        assertEquals(ProfileActivity.class.getName(), routeOf().getComponent().getClassName());

        // Once an avatar is stored, the same user is complete enough for the main screen.
        user.setAvatar("http://127.0.0.1/photo/1.jpg");
        PreferenceUtils.saveUserData(context, user);
        assertEquals(MainActivity.class.getName(), routeOf().getComponent().getClassName());

        // A role value of 2, used by none of the other tests here, sends the user back to the
        // profile screen even with an avatar.
        user.setDriver(2);
        PreferenceUtils.saveUserData(context, user);
        assertEquals(ProfileActivity.class.getName(), routeOf().getComponent().getClassName());
    }

    @Test
    public void driverStartsThePositionAlarm() throws Exception {
        UserModel driver = backend.signIn(context, "7010000002", 1);
        driver.setAvatar("http://127.0.0.1/photo/1.jpg");
        PreferenceUtils.saveUserData(context, driver);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Nothing is scheduled before the splash screen runs, so any later alarm can only come
        // from routeOf.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        // Without a truck photo the profile is incomplete, yet the alarm starts.
        assertEquals(ProfileActivity.class.getName(), routeOf().getComponent().getClassName());
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        // A single empty Photo is enough to make the driver's profile complete.
        driver.setPhotos(Collections.singletonList(new Photo()));
        PreferenceUtils.saveUserData(context, driver);
        assertEquals(MainActivity.class.getName(), routeOf().getComponent().getClassName());
        // The alarm is still scheduled when the driver reaches the main screen.
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
