/*
 * Robolectric test of tracking an assigned driver on a map. The driver reports a position to the
 * server, then the customer opens the order detail and from it the tracker. The tracker's map must
 * show one marker and centre on that position.
 */
package kz.welrovik.fura;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.profile.ProfileServiceClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverTrackerTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void customerSeesWhereTheDriverIs() throws Exception {
        Orders orders = new Orders(backend);
        Order order = orders.assigned(orders.place(1, 2));
        Coordinate position = new Coordinate();
        position.setLat("51.18");
        position.setLng("71.45");
        ServiceGenerator.createAuthService(ProfileServiceClient.class, orders.use(orders.driver)).sendCoordinate(position).execute();
        // Switches back to the customer before any activity starts, so the screens act as the
        // order's customer.
        orders.use(orders.customer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverOrderActivity.class)
                .putExtra("order", Parcels.wrap(order)).putExtra("order_layout", R.layout.activity_customer_active_order);
        DriverOrderActivity detail = Robolectric.buildActivity(DriverOrderActivity.class, intent).setup().get();

        detail.findViewById(R.id.show_on_map).performClick();
        DriverTrackerActivity tracker = Robolectric.buildActivity(DriverTrackerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // A one-element array lets the callback lambda hand the map out.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tracker.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Polled because the marker may appear after setup returns.
        TestBackend.waitFor(() -> map[0].getMarkers().size() == 1);
        assertEquals(51.18, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        // The camera target must sit on the reported latitude as well, not only the marker.
        assertEquals(51.18, map[0].getCameraPosition().target.latitude, 1e-6);
    }
}
