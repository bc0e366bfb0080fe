/*
 * Checks the main screen's navigation drawer for both roles. start signs in a customer (0) or a
 * driver (1) and builds the activity, select taps a drawer entry as a user would and returns the
 * fragment placed in the container, and firstTab waits for a tabbed screen's first child fragment.
 * The same menu ids lead to different fragments by role. A FragmentEvent posted on the EventBus
 * while the activity is stopped must still switch the screen once it resumes. The controller field
 * is shared between start and the @After hook, so every test calls start first.
 */
package kz.welrovik.fura;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.fragments.customer.CustomerOrderFragment;
import kz.welrovik.fura.fragments.customer.CustomerOrderPlaceFragment;
import kz.welrovik.fura.fragments.customer.CustomerSearchListFragment;
import kz.welrovik.fura.fragments.driver.CallListFragment;
import kz.welrovik.fura.fragments.driver.DriverHistoryFragment;
import kz.welrovik.fura.fragments.driver.DriverPlacingFragment;
import kz.welrovik.fura.fragments.driver.DriverSearchFragment;
import kz.welrovik.fura.fragments.driver.OrderListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set by start; destroy uses it after every test.
     */
    private ActivityController<MainActivity> controller;

    /** Signs a user of the role in and starts the main screen; it is destroyed after the test. */
    private MainActivity start(int driver) throws Exception {
        backend.signIn(RuntimeEnvironment.getApplication(), "7770000001", driver);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void destroy() {
        // Runs the activity through to destroyed so it does not outlive its test.
        controller.destroy();
    }

    /** Clicks the drawer item and returns the screen it shows. */
    private static Fragment select(MainActivity activity, int menuId) {
        NavigationView navView = (NavigationView) activity.findViewById(R.id.nav_view);
        ArrayList<View> found = new ArrayList<>();
        // Menu items have no view id to click, so the item is found by its title text; the match
        // is the text view inside the item, and its parent row is what takes the click.
        navView.findViewsWithText(found, navView.getMenu().findItem(menuId).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Fragment commits run asynchronously; executing them now lets findFragmentById see the
        // new screen.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Also checks that the drawer marks the tapped item as the current one.
        assertTrue(navView.getMenu().findItem(menuId).isChecked());
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Class<?> firstTab(final Fragment host) {
        // The tab fragments are not present right after the transaction, so the child list is
        // polled until it is non-empty.
        TestBackend.waitFor(() -> !host.getChildFragmentManager().getFragments().isEmpty());
        return host.getChildFragmentManager().getFragments().get(0).getClass();
    }

    @Test
    public void customerDrawerShowsCustomerScreens() throws Exception {
        MainActivity activity = start(0);
        assertTrue(select(activity, R.id.nav_orders) instanceof CustomerOrderFragment);
        // For a customer, the first tab of the search screen is the search list.
        assertEquals(CustomerSearchListFragment.class, firstTab(select(activity, R.id.nav_search)));
        assertTrue(select(activity, R.id.nav_placing) instanceof CustomerOrderPlaceFragment);
        assertTrue(select(activity, R.id.nav_calls) instanceof CallListFragment);
    }

    @Test
    public void driverDrawerShowsDriverScreens() throws Exception {
        MainActivity activity = start(1);
        // The same menu ids give the driver's order history, search, placing and calls screens.
        assertTrue(select(activity, R.id.nav_orders) instanceof DriverHistoryFragment);
        Fragment search = select(activity, R.id.nav_search);
        assertTrue(search instanceof DriverSearchFragment);
        assertEquals(OrderListFragment.class, firstTab(search));
        assertTrue(select(activity, R.id.nav_placing) instanceof DriverPlacingFragment);
        assertTrue(select(activity, R.id.nav_calls) instanceof CallListFragment);
    }

    @Test
    public void fragmentEventPostedWhileStoppedShowsItsScreen() throws Exception {
        MainActivity activity = start(0);
        // Stopping first means the event arrives while the activity is not started.
        controller.pause().stop();

        // The event carries the menu id to check and the calls list fragment to show.
        EventBus.getDefault().post(new FragmentEvent(R.id.nav_calls, CallListFragment.customerInstance()));
        // The screen is expected to change only after the activity is started and resumed again.
        controller.start().resume();

        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CallListFragment);
        NavigationView navView = (NavigationView) activity.findViewById(R.id.nav_view);
        assertTrue(navView.getMenu().findItem(R.id.nav_calls).isChecked());
    }

    @Test
    public void headerOpensOwnProfile() throws Exception {
        MainActivity activity = start(1);
        NavigationView navView = (NavigationView) activity.findViewById(R.id.nav_view);
        // For a driver, clicking the drawer header opens the driver profile screen.
        navView.getHeaderView(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DriverProfileActivity.class.getName(), next.getComponent().getClassName());
    }
}
