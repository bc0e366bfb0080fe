/*
 * Robolectric tests of the customer's driver search, run against the TestBackend rule. Helpers
 * create state through real server calls. driver signs a phone in, names the driver and publishes
 * a route between two city ids. place reports a driver's position using that phone's sign-in code.
 * customer signs a customer in, and review closes an order with a rating. The helpers read
 * credentials from preferences, so the last sign-in decides who later calls act as, which is why
 * customer always runs after the drivers.
 */
package kz.welrovik.fura;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Date;

import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.fragments.customer.CustomerSearchMapFragment;
import kz.welrovik.fura.models.auth.Destination;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.AssignDriver;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.NewOrder;
import kz.welrovik.fura.models.operation.Product;
import kz.welrovik.fura.models.operation.Review;
import kz.welrovik.fura.models.profile.PhotoRequest;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.operation.CallServiceClient;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindDriversTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeSearchListsTheMatchingDriverAndItsCallReachesTheServer() throws Exception {
        // Only the first driver's route runs from city 1 to 2; the second ends at 3, so the search
        // for 1 to 2 must return one row.
        UserModel driver = driver("7010000001", "Асан", 1, 2);
        driver("7010000002", "Бекзат", 1, 3);
        LoginModel customer = customer();
        MainActivity main = search();

        // Cities reach the search form as CityEvents posted on the default EventBus, each keyed by
        // the target field's id.
        EventBus.getDefault().post(new CityEvent(R.id.cityFrom, city(1)));
        EventBus.getDefault().post(new CityEvent(R.id.cityTo, city(2)));
        main.findViewById(R.id.search).performClick();
        // The search click only records an intent, and the result list activity is built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        final CustomerSearchResultListActivity list = Robolectric.buildActivity(CustomerSearchResultListActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        // Both an adapter count and a laid-out child are awaited, since the rows load
        // asynchronously.
        TestBackend.waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(hasText(rows.getChildAt(0), "Асан Петров"));

        // Granted before the click so the call button is not stopped by a permission check.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        rows.getChildAt(0).findViewById(R.id.callBtn).performClick();
        final CallServiceClient calls = ServiceGenerator.createAuthService(CallServiceClient.class, customer);
        // The call is checked on the server through the customer's own call list, polled until
        // exactly one entry is there.
        TestBackend.waitFor(() -> calls.myCalls("customer").execute().body().getData().size() == 1);
        assertEquals(driver.getId(), calls.myCalls("customer").execute().body().getData().get(0).getCallTo());
    }

    @Test
    public void nearbyMapShowsTheDriverWithinTheRadius() throws Exception {
        // The first driver is placed close to the customer's fix set below. The second is placed
        // at 51.13, 71.43, the route's end coordinate, far away.
        place(driver("7010000001", "Асан", 1, 2), "43.25", "76.95");
        place(driver("7010000002", "Бекзат", 1, 2), "51.13", "71.43");
        customer();
        // Frame callbacks are held so they run only when TestBackend.frames() is called.
        ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.26);
        here.setLongitude(76.93);
        // Gives the location manager a last known GPS fix next to the first driver; the location
        // permissions granted just above let it be read.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = search();
        TestBackend.frames();

        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Index 1 of the tab host's child fragments is the map tab.
        Fragment mapTab = tabs.getChildFragmentManager().getFragments().get(1);
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapTab.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestBackend.waitFor(() -> map[0].getMarkers().size() > 1);
        // The wait only needs more than one marker; asserting the exact count then makes any extra
        // marker fail the test.
        assertEquals(2, map[0].getMarkers().size());

        // Clicking the second marker opens the driver pane, found by
        // CustomerSearchMapFragment.DRIVER_FRAGMENT_TAG, which must name the first driver.
        map[0].performMarkerClick(map[0].getMarkers().get(1));
        TestBackend.frames();
        Fragment pane = tabs.getChildFragmentManager().findFragmentByTag(CustomerSearchMapFragment.DRIVER_FRAGMENT_TAG);
        assertTrue(hasText(pane.getView(), "Асан Петров"));
    }

    @Test
    public void driverDetailsShowNameAndPhotosAndOpenTheReviews() throws Exception {
        UserModel driver = driver("7010000001", "Асан", 1, 2);
        PhotoRequest photo = new PhotoRequest();
        photo.setPhoto("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        // Uploaded with the driver's stored credentials, because the customer signs in only on the
        // next line.
        ServiceGenerator.createAuthService(ProfileServiceClient.class, PreferenceUtils.getCredentialData(app)).addPhoto(photo).execute();
        review(customer(), driver, "Довёз быстро");

        Intent intent = new Intent(app, DriverInfoActivity.class);
        intent.putExtra(DriverInfoActivity.DRIVER, Parcels.wrap(driver));
        intent.putExtra(DriverInfoActivity.LAYOUT, R.layout.activity_customer_driver_detail);
        // The driver and the detail layout travel as extras, so the activity is built straight
        // from this intent.
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        final ViewPager banner = (ViewPager) info.findViewById(R.id.banner);
        TestBackend.waitFor(() -> banner.getAdapter() != null);
        assertEquals(1, banner.getAdapter().getCount());
        assertTrue(hasText(info.findViewById(R.id.profileWidget), "Петров Асан"));

        info.findViewById(R.id.reviews).performClick();
        // The review list opens from the intent the reviews button recorded.
        ReviewListActivity reviews = Robolectric.buildActivity(ReviewListActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        final RecyclerView rows = (RecyclerView) reviews.findViewById(R.id.list);
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(hasText(rows.getChildAt(0), "Довёз быстро"));
    }

    /** A driver with the given first name and route, signed in through the stand-in. */
    private UserModel driver(String phone, String name, int from, int to) throws Exception {
        // Signing in with 1 makes this phone the stored user, and the service below uses its
        // credentials.
        UserModel driver = backend.signIn(app, phone, 1);
        ProfileServiceClient service = ServiceGenerator.createAuthService(ProfileServiceClient.class, PreferenceUtils.getCredentialData(app));
        driver.setFirstName(name);
        service.updateUser(driver).execute();
        Destination route = new Destination();
        route.setFrom(city(from));
        route.setTo(city(to));
        // Every driver gets the same coordinates, so only the city ids tell their routes apart.
        route.setCoordFrom(coordinate("43.25", "76.95"));
        route.setCoordTo(coordinate("51.13", "71.43"));
        // placeAuto returns the user as the server holds it after the route is published; callers
        // use it for its id and phone.
        return service.placeAuto(route).execute().body().getData();
    }

    private void place(UserModel driver, String lat, String lng) throws Exception {
        LoginModel login = new LoginModel();
        login.setPhone(driver.getPhone());
        // The sign-in code serves as the password, so the position is sent as that driver without
        // changing the stored credentials.
        login.setPassword(backend.server.codeFor(driver.getPhone()));
        ServiceGenerator.createAuthService(ProfileServiceClient.class, login).sendCoordinate(coordinate(lat, lng)).execute();
    }

    private LoginModel customer() throws Exception {
        // Signed in with 0, and last, so later calls that read preferences act as this customer.
        backend.signIn(app, "7010000009", 0);
        return PreferenceUtils.getCredentialData(app);
    }

    /** The customer gives the driver an order and closes it with a review. */
    private void review(LoginModel customer, UserModel driver, String text) throws Exception {
        OrderServiceClient orders = ServiceGenerator.createAuthService(OrderServiceClient.class, customer);
        NewOrder order = new NewOrder();
        City from = city(1);
        from.setAddress("Абая, 1");
        City to = city(2);
        to.setAddress("Кенесары, 2");
        order.setFrom(from);
        order.setTo(to);
        order.setFromCoord(coordinate("43.25", "76.95"));
        order.setToCoord(coordinate("51.13", "71.43"));
        // dateTo is the current time, written by Gson in ServiceGenerator.DATE_FORMAT.
        order.setDateTo(new Date());
        Product product = new Product();
        product.setName("Мебель");
        order.setProduct(product);
        long id = orders.createOrder(order).execute().body().getData().getId();
        // The driver is assigned before successOrder, so the review closes an order that already
        // has this driver.
        orders.setDriver(new AssignDriver(id, driver.getId())).execute();
        Review review = new Review();
        review.setOrderId(id);
        review.setRating(5);
        review.setReview(text);
        orders.successOrder(review).execute();
    }

    /** The customer's search screen, opened from the drawer. */
    private MainActivity search() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_search));
        // Idling runs the fragment transaction started by the drawer selection.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }


    private static City city(int id) {
        City city = new City();
        city.setId(id);
        // The address stays at its empty default unless a caller sets it, as review does for its
        // order cities.
        city.setName("Город " + id);
        return city;
    }

    private static Coordinate coordinate(String lat, String lng) {
        Coordinate coordinate = new Coordinate();
        coordinate.setLat(lat);
        coordinate.setLng(lng);
        return coordinate;
    }

    private static boolean hasText(View view, String text) {
        // Unlike findViewsWithText, this needs the whole text to be equal, case included, and it
        // walks every nested ViewGroup depth-first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
