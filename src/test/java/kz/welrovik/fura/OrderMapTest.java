/*
 * Checks the map tab of the driver's search screen. A customer's order shows on the map, where two
 * markers are expected. Tapping the marker at index 1 and then the info box starts the detail
 * screen with that order and the active-order layout. Leaving the screen must freeze the map's
 * ground overlays. The choreographer is paused so frames run only through TestBackend.frames, and
 * rings turns the overlays into a string so two snapshots can be compared.
 */
package kz.welrovik.fura;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.GroundOverlay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import kz.welrovik.fura.fragments.customer.CustomerSearchMapFragment;
import kz.welrovik.fura.models.operation.Order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderMapTest {
    @Rule
    public TestBackend backend = new TestBackend();


    @Test
    public void driverOpensAnOrderFromItsMarker() throws Exception {
        Orders orders = new Orders(backend);
        Order order = orders.place(1, 2);
        // The driver becomes the stored user, so the main screen builds the driver's screens.
        orders.use(orders.driver);
        // the map's rings animate for ever: frames run only when the clock moves
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.2);
        here.setLongitude(76.9);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // a fix may come before the map is handed over
        CustomerSearchMapFragment.findForOrderInstance().onLocationChanged(here);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_search));
        TestBackend.frames();
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Index 1 of the search screen's child fragments is the map tab.
        Fragment mapScreen = search.getChildFragmentManager().getFragments().get(1);
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Two markers are expected; index 1 is the one clicked below.
        TestBackend.waitFor(() -> map[0].getMarkers().size() == 2);

        map[0].performMarkerClick(map[0].getMarkers().get(1));
        // Frames run only when driven, so the change from the marker click is drawn here.
        TestBackend.frames();
        mapScreen.getView().findViewById(R.id.orderInfoBox).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(order.getId(), ((Order) Parcels.unwrap(detail.getParcelableExtra("order"))).getId());
        // The "order_layout" extra selects activity_driver_active_order for the detail screen.
        assertEquals(R.layout.activity_driver_active_order, detail.getIntExtra("order_layout", 0));

        // the rings stop once the screen is left
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_orders));
        TestBackend.frames();
        // Snapshot taken after leaving the screen; eight more seconds of clock plus frames must
        // leave every width and visibility unchanged.
        String rings = rings(map[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        TestBackend.frames();
        assertEquals(rings, rings(map[0]));
    }

    private static String rings(GoogleMap map) {
        // Each overlay adds its width and visibility, so any frame that changes either one changes
        // the string.
        StringBuilder rings = new StringBuilder();
        for (GroundOverlay ring : map.getGroundOverlays()) {
            rings.append(ring.getWidth()).append(ring.isVisible()).append(' ');
        }
        return rings.toString();
    }
}
