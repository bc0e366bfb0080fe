/*
 * Robolectric tests of two driver screens. The driver's own profile must show the signed-in user
 * kept in preferences, together with a truck photo uploaded to the server, and its menu must open
 * ProfileActivity. The shift screen's action bar is checked separately.
 */
package kz.welrovik.fura;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import kz.welrovik.fura.adapters.BannerPagerAdapter;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.profile.PhotoRequest;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class DriverProfileTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void ownProfileShowsTheStoredUserAndOpensSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserModel user = backend.signIn(app, "7011111111", 1);
        PhotoRequest truck = new PhotoRequest();
        truck.setPhoto("data:image/png;base64,iVBORw0KGgo=");
        Photo photo = ServiceGenerator.createAuthService(ProfileServiceClient.class,
                PreferenceUtils.getCredentialData(app)).addPhoto(truck).execute().body().getData();
        // The uploaded photo is written into the stored user, so the profile built from
        // preferences has it in its banner.
        user.setPhotos(Collections.singletonList(photo));
        PreferenceUtils.saveUserData(app, user);

        DriverProfileActivity activity = Robolectric.setupActivity(DriverProfileActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // Matches the name as a substring in every view of the window; exactly one view may hold
        // it.
        activity.getWindow().getDecorView().findViewsWithText(found, "Петров Иван", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        BannerPagerAdapter banner = (BannerPagerAdapter) ((ViewPager) activity.findViewById(R.id.banner)).getAdapter();
        assertEquals(1, banner.getCount());
        // Each banner page is a fragment whose full argument must equal the uploaded photo's full
        // value.
        assertEquals(photo.getFull(), banner.getItem(0).getArguments().getString("full"));

        // A bare MenuBuilder receives the activity's options menu, so the settings item can be
        // selected without an action bar view.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.profile_settings));
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shiftScreenShowsItsTitleWithUp() {
        ActionBar bar = Robolectric.setupActivity(DriverActivateShiftActivity.class).getSupportActionBar();
        assertEquals("Выход на смену", bar.getTitle());
        // The mask keeps only the up flag, so other display options on the bar do not affect the
        // check.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
