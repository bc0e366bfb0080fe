/*
 * Robolectric tests of the calls screen in MainActivity, run against the TestBackend rule. A
 * customer's call to a driver leads through the driver's info screen to assigning that driver to
 * an order. A call the driver then makes about that order must show up on a newly opened calls
 * screen.
 */
package kz.welrovik.fura;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;

import kz.welrovik.fura.models.operation.Call;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.operation.CallServiceClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /** The shown list once it holds one row. */
    private static RecyclerView oneRow(MainActivity main) {
        // The view is looked up again on every check because the list may not exist yet. One child
        // means the single expected row has been laid out.
        TestBackend.waitFor(() -> main.findViewById(R.id.list) != null && ((RecyclerView) main.findViewById(R.id.list)).getChildCount() == 1);
        return (RecyclerView) main.findViewById(R.id.list);
    }

    private static RecyclerView showCalls(MainActivity main) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_calls));
        // Runs the queued main-thread work so the calls fragment is attached before its list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return oneRow(main);
    }

    @Test
    public void customerAssignsACalledDriverAndTheDriverSeesHisCallAboutTheOrder() throws Exception {
        Orders orders = new Orders(backend);
        final Order order = orders.place(1, 2);
        Call call = new Call();
        call.setCallTo(orders.driver.getId());
        // The call goes straight to the server with the customer's credentials, before
        // MainActivity exists, so the list finds it when first shown.
        ServiceGenerator.createAuthService(CallServiceClient.class, orders.use(orders.customer)).createCall(call).execute();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        showCalls(main).getChildAt(0).performClick();
        // The click only records an intent on the shadow; the info activity is built from that
        // recorded intent.
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.assign_driver).performClick();
        // Advances the main looper by ten milliseconds so the work posted after the assign click
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        oneRow(main).getChildAt(0).performClick();
        TestBackend.waitFor(() -> orders.info(order).getDriverId() == orders.driver.getId());

        Call about = new Call();
        about.setOrderId(order.getId());
        ServiceGenerator.createAuthService(CallServiceClient.class, orders.use(orders.driver)).createCall(about).execute();
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText collects views whose text contains the string, ignoring case.
        showCalls(Robolectric.setupActivity(MainActivity.class)).getChildAt(0).findViewsWithText(shown, "Кирпич", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void aCallListLeftBeforeItsRequestFailsShowsNothing() throws Exception {
        backend.signIn(RuntimeEnvironment.getApplication(), "7010000002", 1);
        TestBackend.failAfterLeaving(R.id.nav_calls);
    }
}
