package kz.welrovik.fura.fragments.customer;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;
import kz.welrovik.fura.MainActivity;
import kz.welrovik.fura.PickMapsLocationActivityTest;
import kz.welrovik.fura.ProfileTest;
import kz.welrovik.fura.R;
import kz.welrovik.fura.SignInTest;
import kz.welrovik.fura.TestBackend;
import kz.welrovik.fura.event.FragmentEvent;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.NewOrder;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import static kz.welrovik.fura.PickMapsLocationActivityTest.NamedGeocoder.places;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NamedGeocoder shadow stands in for the geocoder; its static places map is filled by the
 * first test and emptied by TestBackend before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickMapsLocationActivityTest.NamedGeocoder.class)
public class CustomerOrderPlaceFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Kept so closeMain can drive the activity through pause, stop and destroy; recreate() in the
     * photo test swaps the activity it holds.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void signInCustomer() throws Exception {
        // Granted before the activity exists, so permission checks for location and storage pass
        // without a prompt in the map and gallery flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Runs before buildActivity so the customer and the credentials are already saved in
        // preferences when MainActivity is set up.
        backend.signIn(RuntimeEnvironment.getApplication(), "7011234567", 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** MainActivity leaves the EventBus only when destroyed. */
    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    /**
     * Looked up on each call rather than cached, since navigation and view rebuilding replace what
     * sits in fragment_container.
     */
    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View view(int id) {
        return screen().getView().findViewById(id);
    }

    private void openPlacing() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_placing, 0);
        // waitFor idles the main looper between checks, letting the menu's fragment transaction
        // and any backend replies run, and fails the test after 10 s.
        TestBackend.waitFor(() -> screen() instanceof CustomerOrderPlaceFragment && screen().getView() != null);
    }

    private void type(int hint, String text) {
        // hint is a string resource id that SignInTest.field uses to find the input within the
        // current screen's view.
        SignInTest.field(screen().getView(), hint).setText(text);
    }

    /** Taps the city field and the picker's rows at the given positions, level by level. */
    private void pickCity(int field, int... rows) {
        view(field).performClick();
        for (int row : rows) {
            // Waits before every tap, not just the first, because after a tap the next level's
            // list may not be showing yet; cityList() gives null until the "city" fragment is
            // added, which keeps the condition false.
            TestBackend.waitFor(() -> cityList() != null && cityList().getVisibility() == View.VISIBLE);
            // row is a position in the list, so pickCity(R.id.cityFrom, 0, 0, 0) taps the first
            // row on each of three levels.
            shadowOf(cityList()).performItemClick(row);
        }
    }

    private ListView cityList() {
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("city");
        return picker == null ? null : (ListView) picker.getDialog().findViewById(R.id.list);
    }

    private void pickDate(int field, int year, int month, int day) {
        view(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based as in DatePickerDialog, so (2030, 0, 15) is 15 January 2030, which
        // the first test reads back as 15.01.2030.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment opens the map picker; the picker's result comes back to it. */
    private void pickPoint(int button) {
        view(button).performClick();
        // Taking the recorded intent both shows that the picker was started and gives
        // receiveResult the request it must answer.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // receiveResult finds the request code of that intent and delivers RESULT_OK with the
        // reply that PickMapsLocationActivityTest.pick builds from the request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, PickMapsLocationActivityTest.pick(request));
    }

    /** Taps the add tile and picks a picture from the gallery. */
    private void addPhoto(RecyclerView photos) {
        // Waits until the list is laid out so the add tile exists at position 0 before it is
        // touched.
        TestBackend.waitFor(() -> !photos.isLayoutRequested());
        ProfileTest.touch(photos, 0, false);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Uri image = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registered before the result arrives so the screen can read the image through its
        // content resolver; a fresh stream is made on each call because a stream can be read only
        // once.
        shadowOf(main.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
    }

    /** Builds the screen's view again, as a return from the back stack does, and gives its photos. */
    private RecyclerView rebuiltPhotos() {
        Fragment placing = screen();
        // Detaching destroys the fragment's view but keeps the fragment; commitNow runs each
        // transaction at once, so the attach builds a new view and adapter.
        main.getSupportFragmentManager().beginTransaction().detach(placing).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(placing).commitNow();
        return (RecyclerView) view(R.id.recyclerPhotos);
    }

    private List<Order> activeOrders() throws Exception {
        // Uses the credentials signIn saved, so the list holds the signed-in customer's active
        // orders as the backend reports them.
        LoginModel login = PreferenceUtils.getCredentialData(main);
        return ServiceGenerator.createAuthService(OrderServiceClient.class, login).myOrders("active").execute().body().getData();
    }

    @Test
    public void placesANewOrderAndShowsTheCustomersOrders() throws Exception {
        // Seeds one geocoder result per end, keyed by city name and the address typed below, so
        // each map pick yields these coordinates.
        places.put("Алматы,Абая 10", Collections.singletonList(PickMapsLocationActivityTest.place(43.24, 76.92)));
        places.put("Бишкек,Чуй 5", Collections.singletonList(PickMapsLocationActivityTest.place(42.87, 74.59)));
        openPlacing();

        // Three levels of rows for the loading city and two for the unloading one; the assertions
        // below expect Алматы and Бишкек.
        pickCity(R.id.cityFrom, 0, 0, 0);
        type(R.string.hint_address_from, "Абая 10");
        pickPoint(R.id.mapFrom);
        pickCity(R.id.cityTo, 2, 0);
        type(R.string.hint_address_to, "Чуй 5");
        pickPoint(R.id.mapTo);
        pickDate(R.id.dateTo, 2030, 0, 15);
        type(R.string.hint_product_name, "Цемент");
        type(R.string.hint_product_weight, "20");
        view(R.id.shipTent).performClick();
        view(R.id.save).performClick();

        // The container switches to CustomerOrderFragment only after the backend has answered the
        // save.
        TestBackend.waitFor(() -> screen() instanceof CustomerOrderFragment);
        assertEquals(main.getString(R.string.success_order_placed), ShadowToast.getTextOfLatestToast());
        // The backend is new for each test, so the order just placed is the only active one.
        Order order = activeOrders().get(0);
        assertEquals("Алматы", order.getFrom().getName());
        assertEquals("Абая 10", order.getFrom().getAddress());
        assertEquals("43.24", order.getFromCoord().getLat());
        assertEquals("Бишкек", order.getTo().getName());
        assertEquals("74.59", order.getToCoord().getLng());
        assertEquals("15.01.2030", new SimpleDateFormat("dd.MM.yyyy").format(order.getDateTo()));
        assertEquals("Цемент", order.getProduct().getName());
        assertEquals(20, order.getProduct().getWeight());
        assertEquals(1, order.getShipment().getTent());
    }

    @Test
    public void listsEveryMissingFieldInOneToast() throws Exception {
        openPlacing();

        // With no loading city chosen, the map button gives the city error toast and starts no
        // picker, as the null next intent confirms.
        view(R.id.mapFrom).performClick();
        assertEquals(main.getString(R.string.error_check_order_from_city), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // An empty form gives one toast with all eight messages in this order, each followed by a
        // newline, the last one included.
        view(R.id.save).performClick();
        int[] messages = {R.string.error_check_order_from_city, R.string.error_check_order_from_address,
                R.string.error_check_order_from_map, R.string.error_check_order_to_city,
                R.string.error_check_order_to_address, R.string.error_check_order_to_date,
                R.string.error_check_order_to_map, R.string.error_check_order_product};
        StringBuilder expected = new StringBuilder();
        for (int message : messages) {
            expected.append(main.getString(message)).append("\n");
        }
        assertEquals(expected.toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(activeOrders().isEmpty());
    }

    @Test
    public void keepsThreePhotosOfANewOrderWhenTheScreenIsBuiltAgain() throws Exception {
        openPlacing();
        RecyclerView photos = (RecyclerView) view(R.id.recyclerPhotos);
        for (int i = 0; i < 3; i++) {
            addPhoto(photos);
        }
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(3, rebuiltPhotos().getAdapter().getItemCount());
        // recreate() replaces the activity as a configuration change does, so main is taken again
        // before view() reads the restored fragment.
        main = controller.recreate().get();
        assertEquals(3, ((RecyclerView) view(R.id.recyclerPhotos)).getAdapter().getItemCount());
    }

    @Test
    public void addsAPhotoToAnOrderAndSavesIt() throws Exception {
        OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class,
                PreferenceUtils.getCredentialData(main));
        NewOrder draft = new NewOrder();
        draft.getFrom().setId(1);
        draft.getFrom().setAddress("Абая 10");
        draft.getFromCoord().setLat("43.24");
        draft.getFromCoord().setLng("76.92");
        draft.getTo().setId(13);
        draft.getTo().setAddress("Чуй 5");
        draft.getToCoord().setLat("42.87");
        draft.getToCoord().setLng("74.59");
        draft.setDateTo(new Date());
        draft.getProduct().setName("Цемент");
        // The order is created through the API with no photos, without going through the placing
        // form.
        Order order = client.createOrder(draft).execute().body().getData();
        // as the customer's order screen hands the order over
        EventBus.getDefault().post(new FragmentEvent(R.id.nav_placing, CustomerOrderPlaceFragment.editInstance(order)));
        // MainActivity, listening on the fresh default EventBus, puts the edit instance in the
        // container; the wait covers that swap and the new view.
        TestBackend.waitFor(() -> screen() instanceof CustomerOrderPlaceFragment && screen().getView() != null);

        RecyclerView photos = (RecyclerView) view(R.id.recyclerPhotos);
        // The list of this photo-less order shows one child before any photo is added, and two
        // after one is added.
        TestBackend.waitFor(() -> photos.getChildCount() == 1);
        addPhoto(photos);
        TestBackend.waitFor(() -> photos.getChildCount() == 2);
        assertEquals(2, rebuiltPhotos().getAdapter().getItemCount());
        view(R.id.save).performClick();

        TestBackend.waitFor(() -> screen() instanceof CustomerOrderFragment);
        // After saving, the backend holds exactly one photo for the order.
        assertEquals(1, client.orderInfo(order.getId()).execute().body().getData().getPhotos().size());
    }
}
