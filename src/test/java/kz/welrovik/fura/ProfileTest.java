/*
 * Drives the profile screen under Robolectric, with requests answered by the TestBackend rule.
 * Before each test the location and storage permissions are granted and the GPS provider is given
 * a last known fix. Helpers answer the photo chooser with a generated PNG from either the camera
 * or the gallery, tap or long-press items of the photo strip, and walk the city picker dialog
 * level by level. Tests that need a signed-in user call backend.signIn before they build the
 * activity. Results are read from the views, the data binding, stored preferences and toasts.
 * Because much of the screen's work finishes later, most checks wait on a condition through
 * TestBackend.waitFor instead of asserting at once.
 */
package kz.welrovik.fura;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import com.mikhaellopez.circularimageview.CircularImageView;

import kz.welrovik.fura.binding.ImageBindingAdapter;
import kz.welrovik.fura.databinding.ActivityProfileBinding;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.utility.PreferenceUtils;

import static kz.welrovik.fura.SignInTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. It grants fine location and both storage permissions to the
     * application. It also sets the GPS provider's last known location to latitude 43.25,
     * longitude 76.95, so location reads during a test have a fix to return.
     */
    @Before
    public void grantAndLocate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(43.25);
        location.setLongitude(76.95);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Builds a real PNG from a blank 40 by 30 ARGB bitmap. The same bytes serve as the camera's
     * output file and as the gallery's content stream, so each source hands over a decodable
     * image.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks the camera (0) or gallery (1) in the photo dialog and returns an image as that app would. */
    private static void photo(ProfileActivity activity, int source) throws Exception {
        // Expects the latest dialog to be the photo chooser AlertDialog that the caller has just
        // opened. The list position selects the source: 0 is the camera and 1 is the gallery.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(source);
        // The choice starts another activity. Its intent is taken from the shadow's queue so that
        // the result can be delivered against that same request.
        Intent request = shadowOf(activity).getNextStartedActivity();
        Intent result = new Intent();
        // For the camera, the activity puts an output Uri in EXTRA_OUTPUT. The image is written to
        // that Uri's path, and the result intent stays empty, as a camera app would return it.
        if (source == 0) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream file = new FileOutputStream(output.getPath())) {
                file.write(png());
            }
        } else {
            // For the gallery, the result carries a content Uri. The uptime suffix gives every
            // pick in a test its own Uri, and each Uri gets its own unread stream of PNG bytes.
            result.setData(Uri.parse("content://gallery/" + SystemClock.uptimeMillis()));
            shadowOf(activity.getContentResolver()).registerInputStream(result.getData(),
                    new ByteArrayInputStream(png()));
        }
        // Passing the started request lets the activity receive the request code it used when it
        // opened the chooser.
        shadowOf(activity).receiveResult(request, ProfileActivity.RESULT_OK, result);
    }

    /** Taps, or long-presses, the photo strip's item at the position. */
    public static void touch(RecyclerView strip, int position, boolean longPress) {
        // findViewByPosition returns null until the layout manager has laid out that item, so the
        // method waits for the item first.
        TestBackend.waitFor(() -> strip.getLayoutManager().findViewByPosition(position) != null);
        View item = strip.getLayoutManager().findViewByPosition(position);
        // Finds the centre of the item in the strip's coordinates. For example, an item with left
        // 0 and width 100 gives x = 50.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A long press sends only ACTION_DOWN and then advances the main looper by one second,
        // which is longer than the system long-press timeout. A tap follows with ACTION_UP 50 ms
        // later, well inside that timeout.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } else {
            strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** Opens the city picker from the living city field. */
    private static Dialog openPicker(ProfileActivity activity) {
        // The picker is a DialogFragment tagged "city" that appears after the click, so the method
        // waits for the fragment before taking its dialog.
        activity.findViewById(R.id.livingCity).performClick();
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("city") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("city")).getDialog();
    }

    /** Waits for the picker to list the name. */
    private static ListView shows(Dialog picker, String name) {
        // Each level of the list appears only after it loads. The method therefore waits until the
        // list is visible and the adapter holds the name; getPosition returns -1 while the name is
        // missing.
        ListView list = (ListView) picker.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getVisibility() == View.VISIBLE
                && ((ArrayAdapter<String>) list.getAdapter()).getPosition(name) >= 0);
        return list;
    }

    /**
     * Clicks the adapter position of the name. For a country or region this opens the next level.
     * For a city it fills the living city field and closes the picker, as the next test shows.
     */
    private static void choose(Dialog picker, String name) {
        ListView list = shows(picker, name);
        shadowOf(list).performItemClick(((ArrayAdapter<String>) list.getAdapter()).getPosition(name));
    }

    /**
     * Walks from country to region to city. The back view goes up one level each time. At the
     * country level the back view is hidden. A second pass then ends with a city chosen.
     */
    @Test
    public void pickerGoesDownToCityAndBackUp() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        field(activity.findViewById(R.id.container), R.string.profile_add_organization).performClick();
        Dialog picker = openPicker(activity);
        View back = picker.findViewById(R.id.back);

        choose(picker, "Казахстан");
        choose(picker, "Карагандинская область");
        shows(picker, "Темиртау");
        back.performClick();
        shows(picker, "Павлодарская область");
        back.performClick();
        choose(picker, "Россия");
        shows(picker, "Омск");
        back.performClick();
        shows(picker, "Кыргызстан");
        assertFalse(back.isShown());
        choose(picker, "Казахстан");
        choose(picker, "Карагандинская область");
        choose(picker, "Караганда");

        // The city reaches the field asynchronously, so the test waits for it there before
        // checking that the dialog has been dismissed.
        TestBackend.waitFor(() -> "Караганда".equals(((EditText) activity.findViewById(R.id.livingCity)).getText().toString()));
        assertFalse(picker.isShowing());
    }

    /**
     * The API URL property is set after the screen is built and before the picker opens. It points
     * at port 1 on loopback, so the request for the list cannot connect. The test passes once a
     * toast is shown and no "city" fragment remains.
     */
    @Test
    public void pickerClosesWithTheReasonWhenTheListFailsToLoad() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        field(activity.findViewById(R.id.container), R.string.profile_add_organization).performClick();
        System.setProperty(ServiceGenerator.API_URL_PROPERTY, "http://127.0.0.1:1/");
        activity.findViewById(R.id.livingCity).performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && activity.getSupportFragmentManager().findFragmentByTag("city") == null);
    }

    /**
     * The saved state is written into a real Parcel and read back. Everything the screen saves
     * must therefore survive parcelling, not only an in-memory Bundle. A surname containing a
     * space checks that the text comes back exactly as typed.
     */
    @Test
    public void profileRestoredFromItsParcelKeepsTheNamesAsTyped() {
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        field(screen.get().findViewById(R.id.container), R.string.profile_hint_last_name).setText("Ван Дамм");
        field(screen.get().findViewById(R.id.container), R.string.profile_hint_first_name).setText("Жан");
        Bundle state = new Bundle();
        // The activity is paused before its state is saved, following the lifecycle order.
        screen.pause().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        // The Parcel is rewound to the start before reading; otherwise readBundle would start from
        // the end of the written data.
        parcel.setDataPosition(0);
        View form = Robolectric.buildActivity(ProfileActivity.class)
                .setup(parcel.readBundle(getClass().getClassLoader())).get().findViewById(R.id.container);
        TestBackend.waitFor(() -> "Ван Дамм".equals(field(form, R.string.profile_hint_last_name).getText().toString()));
        assertEquals("Жан", field(form, R.string.profile_hint_first_name).getText().toString());
    }

    /**
     * After the bound user is replaced and the pending bindings run, typing must reach only the
     * new model. The first model keeps null for both the last name and the car make.
     */
    @Test
    public void fieldsEditOnlyTheUserBoundLast() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        View form = activity.findViewById(R.id.container);
        ActivityProfileBinding binding = DataBindingUtil.findBinding(form);
        UserModel first = binding.getUser();
        binding.setUser(new UserModel());
        binding.executePendingBindings();
        field(form, R.string.profile_hint_last_name).setText("Сидоров");
        field(form, R.string.profile_hint_car_marka).setText("МАН");
        assertNull(first.getLastName());
        assertNull(first.getCar().getCarMarka());
        assertEquals("Сидоров", binding.getUser().getLastName());
        assertEquals("МАН", binding.getUser().getCar().getCarMarka());
    }

    @Test
    public void avatarBoundWithoutDefaultImageLoads() {
        // Makes no assertion. The test passes if loading an image URL on the test server with a
        // null default image throws nothing.
        ImageBindingAdapter.setImageUrl(new CircularImageView(context), backend.server.baseUrl() + "photo/none.jpg", null);
    }

    /**
     * A full driver save: role, name, car make and year, tent, and a city picked through the
     * picker. It adds a camera avatar and two gallery photos to the strip, then removes one with a
     * long press.
     */
    @Test
    public void driverSavesProfileWithCityAvatarAndTruckPhotos() throws Exception {
        backend.signIn(context, "7020000001", 0);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        View form = activity.findViewById(R.id.container);
        activity.findViewById(R.id.option_driver).performClick();
        field(form, R.string.profile_hint_last_name).setText("Сидоров");
        field(form, R.string.profile_hint_car_marka).setText("МАН");
        field(form, R.string.profile_hint_car_year).setText("2012");
        activity.findViewById(R.id.carTent).performClick();
        field(form, R.string.profile_add_organization).performClick();
        Dialog picker = openPicker(activity);
        choose(picker, "Россия");
        choose(picker, "Москва");

        activity.findViewById(R.id.profile_photo).performClick();
        photo(activity, 0);
        TestBackend.waitFor(() -> activity.findViewById(R.id.imageView).isShown());
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recycler_photos);
        // Position 0 is the add tile. Each gallery pick raises the item count from 1 to 2, then to
        // 3. The long press on position 2 below brings it back to 2.
        for (int count = 2; count <= 3; count++) {
            touch(strip, 0, false);
            photo(activity, 1);
            final int photos = count;
            TestBackend.waitFor(() -> strip.getAdapter().getItemCount() == photos);
        }
        touch(strip, 2, true);
        TestBackend.waitFor(() -> strip.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.save).performClick();
        // Saving starts MainActivity. The test then waits until the stored user has a last
        // coordinate before it reads the other stored fields.
        assertEquals(MainActivity.class.getName(), SignInTest.nextStarted(activity).getComponent().getClassName());
        TestBackend.waitFor(() -> PreferenceUtils.getUserData(context).getLastCoodinate() != null);
        UserModel saved = PreferenceUtils.getUserData(context);
        assertEquals("Сидоров", saved.getLastName());
        assertEquals("Москва", saved.getCity().getName());
        assertEquals(1, saved.getCar().getCarTent());
        // The strip held the add tile and one photo, but only one photo is saved, so the add tile
        // is not part of the stored photos.
        assertEquals(1, saved.getPhotos().size());
        // The saved avatar is a URL on the test server, not a local path.
        assertTrue(saved.getAvatar().startsWith(backend.server.baseUrl()));
    }

    @Test
    public void cameraPhotoReachesTheScreenRecreatedWhileTheCameraWasOpen() throws Exception {
        backend.signIn(context, "7020000002", 0);
        // The camera writes its file while the first instance is still alive. Recreating the
        // activity before the result arrives means the new instance has only its saved state, the
        // request code and an empty intent to find that photo.
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class).setup();
        screen.get().findViewById(R.id.profile_photo).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Uri output = shadowOf(screen.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            file.write(png());
        }

        ProfileActivity activity = screen.recreate().get();
        shadowOf(activity).callOnActivityResult(ProfileActivity.REQUEST_CAMERA_AVATAR, ProfileActivity.RESULT_OK, new Intent());
        TestBackend.waitFor(() -> activity.findViewById(R.id.imageView).isShown());
    }

    @Test
    public void reopenedDriverProfileHasOneAddTileAndDeletesOnce() throws Exception {
        // The first screen adds one gallery photo, which makes the strip hold the add tile and
        // that photo, a count of 2.
        backend.signIn(context, "7020000003", 1);
        ProfileActivity first = Robolectric.setupActivity(ProfileActivity.class);
        RecyclerView strip = (RecyclerView) first.findViewById(R.id.recycler_photos);
        touch(strip, 0, false);
        photo(first, 1);
        TestBackend.waitFor(() -> strip.getAdapter().getItemCount() == 2);

        // The stored list holds the add tile and the photo; the driver option is chosen again.
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.recycler_photos);
        // The reopened screen shows 2 items, not 3, so the stored list is not given a second add
        // tile.
        assertEquals(2, photos.getAdapter().getItemCount());
        activity.findViewById(R.id.option_driver).performClick();
        // Counts the dialogs before the long press so that exactly one new dialog can be required.
        // The item count then falls to 1.
        int dialogs = ShadowDialog.getShownDialogs().size();
        touch(photos, 1, true);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        TestBackend.waitFor(() -> photos.getAdapter().getItemCount() == 1);
    }

    @Test
    public void saveNamesEveryMissingField() {
        UserModel user = new UserModel();
        // The user is stored with driver set to 2. The first save below expects the role message,
        // which shows no role is chosen at that point.
        user.setDriver(2);
        PreferenceUtils.saveUserData(context, user);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        activity.findViewById(R.id.save).performClick();
        // The first toast names the role, the full name and the avatar. Once the driver option is
        // chosen, the role message goes away, and car make, car year and photo messages are added.
        assertEquals(message(R.string.error_check_role, R.string.error_check_fio, R.string.error_check_avatar),
                ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.option_driver).performClick();
        activity.findViewById(R.id.save).performClick();
        assertEquals(message(R.string.error_check_fio, R.string.error_check_avatar, R.string.error_check_auto_mark,
                R.string.error_check_auto_year, R.string.error_check_photo), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Joins the strings, each followed by a newline, to match the toast text. For example, the ids
     * (a, b) give "a\nb\n", with a trailing newline.
     */
    private String message(int... lines) {
        StringBuilder message = new StringBuilder();
        for (int line : lines) {
            message.append(context.getString(line)).append("\n");
        }
        return message.toString();
    }
}
