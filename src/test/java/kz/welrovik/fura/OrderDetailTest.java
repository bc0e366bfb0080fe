/*
 * Walks the order detail screen from the list on the main screen. oneRow waits for a list to show
 * a single row, openFirstActiveOrder taps it and builds DriverOrderActivity from the intent the
 * main screen started, and confirm presses the positive button of the latest dialog. The customer
 * test cancels a new order through the settings panel. The driver test calls the customer from the
 * row and then completes an assigned order; it checks the status read back through Orders.info,
 * the tab the main screen shows, and the number of recorded calls. A plural lookup for tons is
 * checked separately.
 */
package kz.welrovik.fura;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.utility.ResourceUtility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The one row of the list in the screen's first or shown tab. */
    private static View oneRow(View screen) {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        // Rows appear some time after the screen is set up, so the child count is polled rather
        // than read once.
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    /** Opens the first order of the stored user's active orders, as the Orders screen does. */
    private static DriverOrderActivity openFirstActiveOrder(MainActivity main) throws Exception {
        oneRow(main.findViewById(R.id.fragment_container)).performClick();
        // Robolectric records started intents without launching them, so the detail activity is
        // built and set up by hand from that intent.
        return Robolectric.buildActivity(DriverOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tonnageReadsTheAppsPlural() {
        // For count 1, pluralTon returns the plural text unformatted, with the %d placeholder
        // still in it.
        assertEquals("%d тонна", ResourceUtility.pluralTon(RuntimeEnvironment.getApplication(), 1));
    }

    @Test
    public void customerCancelsANewOrder() throws Exception {
        Orders orders = new Orders(backend);
        Order order = orders.place(1, 2);
        // The list must be the customer's, so the customer is stored before the main screen is
        // built.
        orders.use(orders.customer);
        DriverOrderActivity detail = openFirstActiveOrder(Robolectric.setupActivity(MainActivity.class));

        // The settings menu item reveals the panel that holds the delete button.
        shadowOf(detail).clickMenuItem(R.id.order_settings);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.settingContainer).getVisibility());
        detail.findViewById(R.id.btnOrderDelete).performClick();
        confirm();
        TestBackend.waitFor(detail::isFinishing);
        // Read back as the customer, the status must be cancel.
        assertEquals("cancel", orders.info(order).getStatus());
    }

    @Test
    public void driverCompletesAnOrderInWork() throws Exception {
        Orders orders = new Orders(backend);
        // The order is placed and then assigned, so it shows in the driver's active list.
        Order order = orders.assigned(orders.place(1, 2));
        CallServiceClient calls = ServiceGenerator.createAuthService(CallServiceClient.class, orders.use(orders.driver));
        // Granted so that the call button's ACTION_CALL start can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        oneRow(main.findViewById(R.id.fragment_container)).findViewById(R.id.callBtn).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
        DriverOrderActivity detail = openFirstActiveOrder(main);

        detail.findViewById(R.id.order_complete).performClick();
        confirm();
        TestBackend.waitFor(detail::isFinishing);
        // Completing leaves the order at needconfirm.
        assertEquals("needconfirm", orders.info(order).getStatus());
        // the screen shows the finished tab, with the delivered order in it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Index 1 is the pager's second tab.
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem gives the fragment at position 1, whose list must show the delivered
        // order as its one row.
        oneRow(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView());
        // both tabs' lists were open, and the one tap was recorded once
        assertEquals(1, calls.myCalls("driver").execute().body().getData().size());
    }
}
