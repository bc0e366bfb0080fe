/*
 * Robolectric tests of the driver's placing screen, with NamedGeocoder answering geocoding from
 * its static places map. Setup signs a driver in and opens the placing fragment from the drawer.
 * Helpers fill the cities through the three-level picker dialog and the points through the map
 * picker's activity result. One test publishes a full destination and checks it in preferences, on
 * the server and in the push tags. The other checks the validation toasts shown for missing
 * fields.
 */
package kz.welrovik.fura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.onesignal.OneSignal;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kz.welrovik.fura.PickMapsLocationActivityTest.NamedGeocoder;
import kz.welrovik.fura.fragments.driver.DriverPlacingFragment;
import kz.welrovik.fura.fragments.driver.DriverSearchFragment;
import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NamedGeocoder.class)
public class DriverPlacingTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private Application app;
    private UserModel driver;
    private MainActivity main;
    private Fragment placing;

    @Before
    public void openPlacing() throws Exception {
        app = RuntimeEnvironment.getApplication();
        driver = backend.signIn(app, "7011111111", 1);
        main = Robolectric.setupActivity(MainActivity.class);
        main.onNavigationItemSelected(main.<NavigationView>findViewById(R.id.nav_view)
                .getMenu().findItem(R.id.nav_placing));
        // placing is assigned inside the condition, so the field holds the same fragment the check
        // saw.
        TestBackend.waitFor(() -> (placing = shown()) instanceof DriverPlacingFragment);
    }

    @Test
    public void publishedDestinationIsStoredTaggedAndOpensTheSearch() throws Exception {
        pickCity(R.id.cityFrom, 0);
        pickCity(R.id.cityTo, 1);
        // The city at position 1 gives this name, which pickPoint later expects as the map
        // picker's city extra.
        assertEquals("Астана", ((EditText) placing.getView().findViewById(R.id.cityTo)).getText().toString());
        // Registered before the map clicks because the picker geocodes the chosen city name. Each
        // latitude shows up again in the stored destination.
        NamedGeocoder.places.put("Алматы", Collections.singletonList(PickMapsLocationActivityTest.place(43.24, 76.92)));
        NamedGeocoder.places.put("Астана", Collections.singletonList(PickMapsLocationActivityTest.place(51.17, 71.45)));
        pickPoint(R.id.mapFrom, "Алматы");
        pickPoint(R.id.mapTo, "Астана");

        placing.getView().findViewById(R.id.place).performClick();
        TestBackend.waitFor(() -> shown() instanceof DriverSearchFragment);

        // destination joins the from name, the to name and both latitudes, here 43.24 and 51.17.
        assertEquals("Алматы Астана 43.24 51.17", destination(PreferenceUtils.getUserData(app).getDestination()));
        assertEquals("Алматы Астана 43.24 51.17", destination(ServiceGenerator.createAuthService(ProfileServiceClient.class,
                PreferenceUtils.getCredentialData(app)).getUser(driver.getId()).execute().body().getData().getDestination()));
        // The tags hold the ids of the picked cities: position 0 gives 1 and position 1 gives 2.
        assertEquals(1, OneSignal.getSentTags().getInt("city_from"));
        assertEquals(2, OneSignal.getSentTags().getInt("city_to"));
    }

    @Test
    public void missingCitiesAndPointsAreNamed() {
        String fromCity = main.getString(R.string.error_check_order_from_city);
        String fromMap = main.getString(R.string.error_check_order_from_map);
        String toCity = main.getString(R.string.error_check_order_to_city);
        String toMap = main.getString(R.string.error_check_order_to_map);
        placing.getView().findViewById(R.id.place).performClick();
        // With nothing filled, all four messages come in one toast, each ending in a newline, in
        // the order from city, from map, to city, to map.
        assertEquals(fromCity + "\n" + fromMap + "\n" + toCity + "\n" + toMap + "\n", ShadowToast.getTextOfLatestToast());
        // A map button with no city chosen shows only that city's message instead of opening the
        // picker.
        placing.getView().findViewById(R.id.mapFrom).performClick();
        assertEquals(fromCity, ShadowToast.getTextOfLatestToast());
        placing.getView().findViewById(R.id.mapTo).performClick();
        assertEquals(toCity, ShadowToast.getTextOfLatestToast());

        pickCity(R.id.cityFrom, 0);
        placing.getView().findViewById(R.id.place).performClick();
        // Once the from city is set its message drops out, and the other three stay in the same
        // order.
        assertEquals(fromMap + "\n" + toCity + "\n" + toMap + "\n", ShadowToast.getTextOfLatestToast());
        // None of the clicks above started an activity, so neither map button opened the picker.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Through the city picker: the first country and region, then the city at that position. */
    private void pickCity(int field, int city) {
        placing.getView().findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's one ListView is used for every level.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final ListView list = (ListView) dialog.findViewById(R.id.list);
        for (int level = 0; level < 3; level++) {
            // Each level is awaited before its click because the list is filled again between
            // levels.
            TestBackend.waitFor(() -> list.isShown() && list.getCount() > 0);
            list.performItemClick(null, level < 2 ? 0 : city, 0);
        }
        // Waiting for the dialog to close lets the chosen city reach the field before the caller
        // goes on.
        TestBackend.waitFor(() -> !dialog.isShowing());
    }

    /** Through the map picker, which returns the geocoded city as its camera centre. */
    private void pickPoint(int button, String city) {
        placing.getView().findViewById(button).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(city, request.getStringExtra(PickMapsLocationActivity.CITY));
        // Sends the picker's own answer back as RESULT_OK, as if the user had confirmed the map
        // position.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, PickMapsLocationActivityTest.pick(request));
    }

    private static String destination(Destination destination) {
        return destination.getFrom().getName() + " " + destination.getTo().getName() + " "
                + destination.getCoordFrom().getLat() + " " + destination.getCoordTo().getLat();
    }
}
