/*
 * Drives the location service end to end. The splash screen sets a driver's alarm, firing it
 * starts the service, which reads the last known GPS fix, and a second user then finds the driver
 * through the app's nearby-drivers request. A second test checks that the service stops itself
 * both when the fine-location permission is missing and when the report cannot reach the backend.
 * runUntilStopped builds, starts and waits for each service run, so a test never moves on while a
 * run is still pending.
 */
package kz.welrovik.fura;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void driversAlarmReportsThePositionThatTheNearbySearchFinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserModel driver = backend.signIn(app, "7011111111", 1);
        // Permission and last known location are set before the alarm fires, because the run reads
        // them when it happens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.25);
        here.setLongitude(76.95);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The splash screen sets the alarm for a signed-in driver.
        Robolectric.setupActivity(FlashActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Firing the alarm only records a service start; its intent is taken from the shadow
        // application and run by hand.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        runUntilStopped(shadowOf(app).getNextStartedService());

        // This second signIn makes a customer the stored user, so the search below is made with
        // that customer's credentials.
        backend.signIn(app, "7022222222", 0);
        // The search point 43.2501, 76.95 is 0.0001 degrees of latitude, about 11 metres, from the
        // fix set above, with radius 1000; the driver must come back first.
        List<UserModel> found = ServiceGenerator.createAuthService(ProfileServiceClient.class,
                PreferenceUtils.getCredentialData(app)).getDriversNearBy(43.2501, 76.95, 1000)
                .execute().body().getData().getDrivers();
        assertEquals(driver.getId(), found.get(0).getId());
    }

    @Test
    public void stopsWithoutTheLocationPermissionAndWhenTheReportFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.signIn(app, "7011111111", 1);
        // No permission is granted yet, and the service must still stop itself rather than stay
        // running.
        runUntilStopped(new Intent(app, LocationService.class));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        // With the backend stopped the report request fails, and the service is expected to stop
        // on that path too.
        backend.server.stop();
        runUntilStopped(new Intent(app, LocationService.class));
    }

    /** The worker thread waits until the report is answered on the main looper. */
    private static void runUntilStopped(Intent start) {
        // startCommand passes flags 0 and start id 1, and waitFor then polls until stopSelf has
        // been recorded for this instance.
        final LocationService service = Robolectric.buildService(LocationService.class, start)
                .create().startCommand(0, 1).get();
        TestBackend.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }
}
