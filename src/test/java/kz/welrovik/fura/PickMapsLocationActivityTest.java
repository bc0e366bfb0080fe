package kz.welrovik.fura;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kz.welrovik.fura.models.operation.Coordinate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickMapsLocationActivityTest.NamedGeocoder.class)
public class PickMapsLocationActivityTest {

    /**
     * Robolectric's ShadowGeocoder does not answer the synchronous getFromLocationName on SDK 35
     * (the call times out), so places are looked up here by the name the activity asks for. The
     * thread of the latest lookup is kept.
     */
    @Implements(Geocoder.class)
    public static class NamedGeocoder {
        public static final Map<String, List<Address>> places = new HashMap<>();
        public static Thread thread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            thread = Thread.currentThread();
            return places.get(name);
        }
    }

    public static Address place(double lat, double lng) {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    /**
     * Starts the picker for the request, waits for its camera to move to the place, presses its
     * button and returns its result.
     */
    public static Intent pick(Intent request) {
        Activity activity = Robolectric.buildActivity(PickMapsLocationActivity.class, request).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(shown -> map[0] = shown);
        TestBackend.waitFor(() -> map[0].getCameraPosition().target.latitude != 0);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found,
                activity.getString(R.string.btn_pick_location), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void returnsTheGeocodedAddressAsCameraCentre() {
        NamedGeocoder.places.put("Алматы,Абая 10", Collections.singletonList(place(43.24, 76.92)));
        Intent request = new Intent(RuntimeEnvironment.getApplication(), PickMapsLocationActivity.class)
                .putExtra(PickMapsLocationActivity.CITY, "Алматы")
                .putExtra(PickMapsLocationActivity.ADDRESS, "Абая 10");

        Coordinate coordinate = Parcels.unwrap(pick(request).getParcelableExtra(PickMapsLocationActivity.COORDINATE));

        assertEquals("43.24", coordinate.getLat());
        assertEquals("76.92", coordinate.getLng());
        // The lookup, which may wait on the network, does not hold up the screen.
        assertNotSame(Looper.getMainLooper().getThread(), NamedGeocoder.thread);
    }
}
