package kz.welrovik.fura;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kz.welrovik.fura.models.operation.Order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** Opens the first order of the stored user's active orders, as the Orders screen does. */
    private static DriverOrderActivity openFirstActiveOrder() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(DriverOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void customerCancelsANewOrder() throws Exception {
        Orders orders = new Orders(backend);
        Order order = orders.place(1, 2);
        orders.use(orders.customer);
        DriverOrderActivity detail = openFirstActiveOrder();

        shadowOf(detail).clickMenuItem(R.id.order_settings);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.settingContainer).getVisibility());
        detail.findViewById(R.id.btnOrderDelete).performClick();
        confirm();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("cancel", orders.info(order).getStatus());
    }

    @Test
    public void driverCompletesAnOrderInWork() throws Exception {
        Orders orders = new Orders(backend);
        Order order = orders.assigned(orders.place(1, 2));
        orders.use(orders.driver);
        DriverOrderActivity detail = openFirstActiveOrder();

        detail.findViewById(R.id.order_complete).performClick();
        confirm();
        TestBackend.waitFor(detail::isFinishing);
        assertEquals("needconfirm", orders.info(order).getStatus());
    }
}
