/*
 * Exercises the driver's search list of open orders from a full main screen. Two orders are placed
 * to cities 2 and 3, and the filter screen narrows the list to one. The call button and a posted
 * call event each record a call, and tapping the row hands the order to the detail screen as a
 * Parceler-wrapped extra. The customer's last name is changed through updateUser first, so the
 * final parcel round trip can check that a two-word name survives. A second test leaves the search
 * screen before its request fails, and TestBackend.failAfterLeaving makes the whole check.
 */
package kz.welrovik.fura;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.fragments.driver.OrderListFragment;
import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.services.profile.ProfileServiceClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void driverSearchListsFiltersCallsAndOpensOrders() throws Exception {
        Orders orders = new Orders(backend);
        Order toAstana = orders.place(1, 2);
        Order toShymkent = orders.place(1, 3);
        orders.customer.setLastName("Ван Дамм");
        // use stores the customer's login and returns it, so the update runs as the customer.
        ServiceGenerator.createAuthService(ProfileServiceClient.class, orders.use(orders.customer)).updateUser(orders.customer).execute();
        // From here the driver is the stored user, so the main screen opens with the driver's
        // screens.
        final CallServiceClient calls = ServiceGenerator.createAuthService(CallServiceClient.class, orders.use(orders.driver));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Selecting through onNavigationItemSelected skips the drawer click; idling the main
        // looper lets the fragment transaction run.
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_search));
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        // Both placed orders must show before filtering.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // the filter screen posts its SearchEvent; the city comes as the city picker sends it
        shadowOf(main).clickMenuItem(R.id.order_filter);
        DriverSearchFilter filter = Robolectric.buildActivity(DriverSearchFilter.class, shadowOf(main).getNextStartedActivity()).setup().get();
        City city = new City();
        // City id 3 matches toShymkent's destination, so the filter keeps only that order.
        city.setId(3);
        city.setName("Шымкент");
        // Posted with the cityTo view id, so the filter screen takes it as the destination city.
        EventBus.getDefault().post(new CityEvent(R.id.cityTo, city));
        filter.findViewById(R.id.search).performClick();
        // Waits until both the adapter count and the laid-out rows drop to one.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.callBtn).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
        // The call is recorded asynchronously, so the count is polled before its order id is
        // checked against toShymkent.
        TestBackend.waitFor(() -> calls.myCalls("driver").execute().body().getData().size() == 1);
        assertEquals(toShymkent.getId(), calls.myCalls("driver").execute().body().getData().get(0).getOrderId());
        Call call = new Call();
        call.setOrderId(toAstana.getId());
        // postCallEvent records a call for toAstana without any tap, raising the driver's calls to
        // two.
        OrderListFragment.postCallEvent(call);
        TestBackend.waitFor(() -> calls.myCalls("driver").execute().body().getData().size() == 2);

        // The remaining row is toShymkent; tapping it starts the detail screen with the order
        // under the "order" key.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DriverOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(toShymkent.getId(), ((Order) Parcels.unwrap(detail.getParcelableExtra("order"))).getId());
        // parcelled as on its way to the detail screen, the order keeps its customer's last name of two words
        Parcel parcel = Parcel.obtain();
        // Reading the extra back directly need not go through the parcel code, so it is written to
        // a Parcel, rewound to position 0 and read again.
        parcel.writeParcelable(detail.getParcelableExtra("order"), 0);
        parcel.setDataPosition(0);
        assertEquals("Ван Дамм", ((Order) Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()))).getUser().getLastName());
    }

    @Test
    public void aSearchListLeftBeforeItsRequestFailsShowsNothing() throws Exception {
        // The constructor signs in both users, the driver last, so the search screen is the
        // driver's.
        new Orders(backend);
        TestBackend.failAfterLeaving(R.id.nav_search);
    }
}
