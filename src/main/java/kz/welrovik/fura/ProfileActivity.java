/*
 * Lets a signed-in user edit their profile, choose the customer or driver role, and upload an
 * avatar and truck photos, sending each change to the server through ProfileServiceClient calls
 * built with the stored login. The UserModel in the user field is the shared state: it is bound to
 * the layout, edited by click handlers and the city event, replaced or patched by server replies,
 * and written back to preferences. Picking an image runs takePictureOrFromGallery, then
 * onActivityResult, which shrinks, JPEG-encodes and Base64-wraps the picture before changeAvatar
 * or addTruckPhoto uploads it. Saving or leaving first passes checkFields, and a successful update
 * also posts the last known location and returns to MainActivity.
 */
package kz.welrovik.fura;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.welrovik.fura.adapters.ImageAdapter;
import kz.welrovik.fura.databinding.ActivityProfileBinding;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.listeners.RecyclerItemClickListener;
import kz.welrovik.fura.models.Configuration;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.profile.AvatarRequest;
import kz.welrovik.fura.models.profile.Car;
import kz.welrovik.fura.models.profile.PhotoRequest;
import kz.welrovik.fura.models.reference.Reference;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.CountryDialogFragment;
import kz.welrovik.fura.utility.OneSignalUtility;
import kz.welrovik.fura.utility.PreferenceUtils;
import kz.welrovik.fura.utility.WidgetUtility;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class ProfileActivity extends AppCompatActivity {

    private static final String TAG = ProfileActivity.class.getSimpleName();

    /**
     * Bundle keys for the edited user and the pending camera file; onCreate restores both only
     * when BUNDLE_USER is present.
     */
    public static final String BUNDLE_USER = "bundle_user";
    public static final String BUNDLE_IMAGE_URI = "bundle_image_uri";
    /**
     * Four request codes pair a source (camera or gallery) with a target (avatar or truck);
     * onActivityResult uses the source to pick how the image is read and the target to pick the
     * upload.
     */
    public static final int REQUEST_CAMERA_AVATAR = 1;
    public static final int SELECT_FILE_AVATAR = 2;
    public static final int REQUEST_CAMERA_TRUCK = 3;
    public static final int SELECT_FILE_TRUCK = 4;
    /**
     * Type tags handed to takePictureOrFromGallery; PHOTO_AVATAR maps to codes 1 or 2, and any
     * other value maps to 3 or 4.
     */
    public static final String PHOTO_AVATAR = "photo_avatar";
    public static final String PHOTO_TRUCK = "photo_truck";

    private ActivityProfileBinding mBinding;
    private UserModel user;
    private LoginModel login;
    private Reference reference;
    /**
     * Last known fix, read once in onCreate and only in the branch where no permission request is
     * made; it stays null otherwise, and sendLocation then does nothing.
     */
    private Location location;
    private Configuration configuration;

    /**
     * File URI the camera is told to write to; getOutputMediaFileUri sets it, and it is cleared
     * once the result is decoded.
     */
    private Uri imageUri;
    private ImageAdapter imageAdapter;
    /**
     * Set by photoListView; a non-null value shows that the photo list and its touch listener
     * already exist.
     */
    private RecyclerView photoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUser and setConfig below, and photoListView reads its
        // recyclerPhotos view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        // Saved state wins over preferences. A fresh UserModel stands in when neither source has
        // one, so later getters on user do not hit a null user.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_USER)) {
            user = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_USER));
            imageUri = savedInstanceState.getParcelable(BUNDLE_IMAGE_URI);
        } else {
            user = PreferenceUtils.getUserData(this);
        }
        if (user == null) {
            user = new UserModel();
        }
        mBinding.setUser(user);
        login = PreferenceUtils.getCredentialData(this);
        configuration = PreferenceUtils.getConfigData(this);
        mBinding.setConfig(configuration);

        // Only driver value 1 builds the photo list here; a user who switches to driver later gets
        // it from onProfileActivityOptionChoose.
        if (user.getDriver() == 1) {
            photoListView();
        }

        // When neither location permission and not write storage is granted, fine location and
        // both storage permissions are asked for together. When only location is missing, fine
        // location is asked for. When only storage is missing, both storage permissions are asked
        // for. Otherwise the GPS fix is read, falling back to the network provider when GPS has
        // none.
        if (!WidgetUtility.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                !WidgetUtility.checkPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !WidgetUtility.checkPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            WidgetUtility.requestPermission(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE});
        } else if (!WidgetUtility.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                !WidgetUtility.checkPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            WidgetUtility.requestPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (!WidgetUtility.checkPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            WidgetUtility.requestPermission(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
            location = service.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = service.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        // These rationale checks run whichever branch was taken above, so a permission the user
        // denied before gets its explanation dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            WidgetUtility.buildAlertMessageStorage(this);
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            WidgetUtility.buildAlertMessageNoGps(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only while the activity is started; unregistering before
        // super.onStop mirrors the order used in onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCitySelect(CityEvent event) {
        switch (event.id) {
            case R.id.livingCity:
                user.setCity(event.city);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The user is saved so edits survive recreation, and imageUri so a camera result that
        // arrives after it still finds its file.
        outState.putParcelable(BUNDLE_USER, Parcels.wrap(user));
        outState.putParcelable(BUNDLE_IMAGE_URI, imageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results do nothing. The data URI prefix is written first and the Base64 JPEG
        // is appended after it, giving "data:image/jpeg;base64,<data>".
        if (resultCode == RESULT_OK) {
            StringBuilder photo = new StringBuilder();
            photo.append("data:image/jpeg;base64,");
            // Camera results are read from the file at imageUri rather than from the intent, since
            // EXTRA_OUTPUT named that file.
            if (requestCode == REQUEST_CAMERA_AVATAR || requestCode == REQUEST_CAMERA_TRUCK) {
                Bitmap thumb = null;
                try {
                    if (imageUri != null) {
                        InputStream imageFile = getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageFile);
                        imageFile.close();
                        Log.i(TAG, "" + bitmap.getByteCount());
                        thumb = compressBitmap(bitmap);
                        photo.append(encodedBase64Image(thumb));
                        // When no scaling was needed, thumb is the same bitmap decoded above, so
                        // recycling it also frees that one.
                        thumb.recycle();
                        // Cleared so a later result cannot reread the same file.
                        imageUri = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was read, so nothing is uploaded.
                    showToast(e.getMessage());
                    return;
                }
            } else if (requestCode == SELECT_FILE_AVATAR || requestCode == SELECT_FILE_TRUCK) {
                // Gallery results carry the chosen content URI in the intent data.
                Uri selectedImageUri = data.getData();
                InputStream imageStream = null;
                try {
                    imageStream = getContentResolver().openInputStream(selectedImageUri);
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    // compressBitmap may recycle the decoded bitmap and return a new one, so the
                    // reference is replaced before it is encoded.
                    selectedImage = compressBitmap(selectedImage);
                    photo.append(encodedBase64Image(selectedImage));
                    selectedImage.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                    return;
                }
            }
            // Each request code leads to exactly one upload, because the avatar pair and the truck
            // pair share no code.
            if (requestCode == REQUEST_CAMERA_AVATAR || requestCode == SELECT_FILE_AVATAR) {
                changeAvatar(photo.toString());
            }
            if (requestCode == REQUEST_CAMERA_TRUCK || requestCode == SELECT_FILE_TRUCK) {
                addTruckPhoto(photo.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while checkFields fails, and its toast lists what is missing. On
        // success this activity finishes and MainActivity is started anew instead of the previous
        // screen returning.
        if (checkFields()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation returns true even when validation fails, so the default handler never runs
        // for home. Unlike back, this path does not finish the activity.
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (checkFields()) {
                    Intent upIntent = NavUtils.getParentActivityIntent(this);
                    startActivity(upIntent);
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Encodes the bitmap as JPEG at quality 60 in memory. Base64.DEFAULT breaks the output into
     * lines, and the string is appended after the data URI prefix. Closing a ByteArrayOutputStream
     * has no effect, and its bytes stay readable afterwards.
     */
    private String encodedBase64Image(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Caps the width at 1200 px and keeps the aspect ratio. For 2400 x 1800, scaleWidth is 1200 /
     * 2400 * 100 = 50, so the height is 1800 * 50 / 100 = 900 and the result is 1200 x 900. The
     * input is recycled only when a new bitmap is made; images 1200 px wide or narrower come back
     * unchanged.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        int WIDTH = 1200;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width > WIDTH) {
            float scaleWidth = WIDTH / (float) width * 100;
            width = WIDTH;
            // The int cast drops the fraction, so the height is rounded down.
            height = (int) (height * scaleWidth / 100);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = true;

            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            bitmap.recycle();

            return newBitmap;
        } else {
            return bitmap;
        }
    }

    private Uri getOutputMediaFileUri() {
        // Stored so onActivityResult can find the file the camera wrote; null without a file.
        File file = getOutputMediaFile();
        imageUri = file == null ? null : Uri.fromFile(file);
        return imageUri;
    }

    /**
     * Builds a path in the public Pictures directory under FuraApp. Only the directory is created
     * here, not the file, and null comes back when the directory cannot be made.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FuraApp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("FuraApp", "failed to create directory");
                return null;
            }
        }
        // The names have one-second resolution, so two calls within the same second give the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * The city row opens the city dialog tagged with its own view id, and onCitySelect matches
     * that id when it sets the city; Save runs updateUser.
     */
    public void onProfileActivityClick(View view) {
        switch (view.getId()) {
            case R.id.livingCity: {
                CountryDialogFragment dialog = new CountryDialogFragment();
                Bundle arg = new Bundle();
                arg.putInt("view_id", R.id.livingCity);
                dialog.setArguments(arg);
                dialog.show(getSupportFragmentManager(), "city");
                break;
            }
            case R.id.save:
                updateUser();
                break;
            default:
                break;
        }
    }

    public void onProfileActivityOptionChoose(View view) {
        // This writes role 1 for driver and 0 for customer, while checkFields treats 2 as no role
        // chosen. The bound user is logged as JSON after every choice.
        switch (view.getId()) {
            case R.id.option_driver:
                // Only the driver choice builds the photo list, once; switching to customer leaves
                // it as it is.
                mBinding.getUser().setDriver(1);
                if (photoList == null) {
                    photoListView();
                }
                break;
            case R.id.option_customer:
                mBinding.getUser().setDriver(0);
                break;
            default:
                break;
        }
        Gson gson = new GsonBuilder().create();
        Log.i("profile", gson.toJson(mBinding.getUser()));
    }

    /**
     * Each checkbox flips a 0/1 car flag: 0 becomes 1, 1 becomes 0, and any other value, such as
     * 2, also becomes 0. The local user here is the bound object, which shadows the field.
     */
    public void onProfileActivityCheckboxClick(View view) {
        UserModel user = mBinding.getUser();
        int t = 0;
        switch (view.getId()) {
            case R.id.carRefrig:
                t = (user.getCar().getCarRefrig() == 0) ? 1 : 0;
                user.getCar().setCarRefrig(t);
                break;
            case R.id.carTent:
                t = (user.getCar().getCarTent() == 0) ? 1 : 0;
                user.getCar().setCarTent(t);
                break;
            case R.id.carIsoterm:
                t = (user.getCar().getCarIsoterm() == 0) ? 1 : 0;
                user.getCar().setCarIsoterm(t);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the camera or gallery chooser; the picture then reaches changeAvatar through
     * onActivityResult.
     */
    public void onProfileActivityAvatarClick(View view) {
        takePictureOrFromGallery(PHOTO_AVATAR);
    }

    /**
     * Sends the whole user only after checkFields passes, with a progress dialog shown until the
     * reply. On code 1 the server copy replaces the local user, is marked logged in, is passed to
     * OneSignalUtility, and is saved together with the configuration.
     */
    private void updateUser() {
        if (checkFields()) {
            final ProgressDialog progressDialog = ProgressDialog.show(
                    this,
                    "",
                    getString(R.string.dialog_profile_update)
            );

            ProfileServiceClient client = ServiceGenerator.createAuthService(
                    ProfileServiceClient.class,
                    login
            );
            Call<ServiceResponse<UserModel>> call = client.updateUser(user);
            call.enqueue(new Callback<ServiceResponse<UserModel>>() {
                @Override
                public void onResponse(final Response<ServiceResponse<UserModel>> response) {
                    progressDialog.dismiss();
                    // A reply with an unsuccessful HTTP status only dismisses the dialog and shows
                    // no message.
                    if (response.isSuccess()) {
                        ServiceResponse<UserModel> result = response.body();
                        if (result.getCode() == 1) {
                            user = result.getData();
                            user.setLogged(true);
                            OneSignalUtility.login(user);

                            // Customers (0) stop the alarm manager, and every other role starts
                            // it.
                            if (user.getDriver() == 0) {
                                WidgetUtility.stopAlarmManager(getBaseContext());
                            } else {
                                WidgetUtility.startAlarmManager(getBaseContext());
                            }
                            PreferenceUtils.saveUserData(ProfileActivity.this, user);
                            PreferenceUtils.saveConfigData(ProfileActivity.this, configuration);
                            // sendLocation starts before finish. Its callback later updates
                            // whatever object user holds by then, which is the server copy set
                            // above.
                            sendLocation();
                            finish();
                            startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                        } else {
                            // Error texts are shown one per line, in the order the map gives them;
                            // the keys are not shown.
                            final StringBuilder stringBuilder = new StringBuilder();
                            Map<String, String> errors = result.getErrors();
                            for (String key : errors.keySet()) {
                                stringBuilder.append(errors.get(key)).append("\n");
                            }
                            showToast(stringBuilder.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    progressDialog.dismiss();
                    // A timeout gets the localized timeout text, and any other failure shows the
                    // exception's own message.
                    if (t instanceof SocketTimeoutException) {
                        showToast(getString(R.string.dialog_http_timeout));
                    } else {
                        showToast(t.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Does nothing without the fix read in onCreate. Latitude and longitude are sent as decimal
     * strings, and on code 1 the coordinate is stored on user and preferences are saved again.
     * Failures are dropped without a message.
     */
    private void sendLocation() {
        if (location != null) {
            final Coordinate coordinate = new Coordinate();
            coordinate.setLat(String.valueOf(location.getLatitude()));
            coordinate.setLng(String.valueOf(location.getLongitude()));

            // send to server
            ProfileServiceClient client = ServiceGenerator.createAuthService(
                    ProfileServiceClient.class,
                    login
            );

            Call<ServiceResponse<Coordinate>> call = client.sendCoordinate(coordinate);
            call.enqueue(new Callback<ServiceResponse<Coordinate>>() {
                @Override
                public void onResponse(Response<ServiceResponse<Coordinate>> response) {
                    if (response.isSuccess()) {
                        ServiceResponse<Coordinate> result = response.body();
                        if (result.getCode() == 1) {
                            user.setLastCoodinate(coordinate);
                            PreferenceUtils.saveUserData(ProfileActivity.this, user);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                }
            });
        }
    }

    /**
     * Collects every problem instead of stopping at the first, then shows them all in one toast
     * and returns false. LinkedHashMap keeps the messages in check order, and the shared "fio" key
     * makes a missing first name, last name or both give a single message.
     */
    private boolean checkFields() {
        boolean flag = true;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (user.getDriver() == 2) {
            flag = false;
            map.put("role", getString(R.string.error_check_role));
        }
        if (user.getLastName() == null || user.getLastName().isEmpty()) {
            flag = false;
            map.put("fio", getString(R.string.error_check_fio));
        }
        if (user.getFirstName() == null || user.getFirstName().isEmpty()) {
            flag = false;
            map.put("fio", getString(R.string.error_check_fio));
        }
        if (user.getAvatar() == null || user.getAvatar().isEmpty()) {
            flag = false;
            map.put("avatar", getString(R.string.error_check_avatar));
        }
        // The car checks follow the driver radio button's checked state, not user.getDriver().
        if (mBinding.optionDriver.isChecked()) {
            Car car = user.getCar();
            if (car.getCarMarka() == null || car.getCarMarka().isEmpty()) {
                flag = false;
                map.put("marka", getString(R.string.error_check_auto_mark));
            }
            // Any year below 1900, including 0, fails: 1899 fails and 1900 passes.
            if (car.getYear() == 0 || car.getYear() < 1900) {
                flag = false;
                map.put("year", getString(R.string.error_check_auto_year));
            }
            // In the list shape photoListView builds, a single entry is the add tile alone, so
            // this counts as having no truck photo.
            if (user.getPhotos().size() == 1) {
                flag = false;
                map.put("photo", getString(R.string.error_check_photo));
            }
        }
        if (!flag) {
            for (String key : map.keySet()) {
                stringBuilder.append(map.get(key)).append("\n");
            }
            showToast(stringBuilder.toString());
        }
        return flag;
    }

    /**
     * Uploads the data URI. On code 1 the server's "avatar" value replaces the local one, and the
     * user is bound again so the layout refreshes. Nothing is written to preferences here.
     */
    private void changeAvatar(String photo) {
        final ProgressDialog progressDialog = ProgressDialog.show(
                this,
                "",
                getString(R.string.dialog_avatar_update)
        );
        AvatarRequest request = new AvatarRequest();
        request.setAvatar(photo);

        ProfileServiceClient client = ServiceGenerator.createAuthService(
                ProfileServiceClient.class,
                login
        );
        Call<ServiceResponse<Map<String, String>>> call = client.changeAvatar(request);
        call.enqueue(new Callback<ServiceResponse<Map<String, String>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Map<String, String>>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ServiceResponse<Map<String, String>> result = response.body();
                    if (result.getCode() == 1) {
                        user.setAvatar(result.getData().get("avatar"));
                        mBinding.setUser(user);
                    } else {
                        final StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = result.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key)).append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * On code 1 the returned photo is appended to the same list the adapter shows. Above three
     * entries, index 0 is dropped: [tile, p1, p2] plus p3 gives four entries, the tile goes, and
     * [p1, p2, p3] is left. Preferences are saved so the list lasts beyond this screen.
     */
    private void addTruckPhoto(String photo) {
        final ProgressDialog progressDialog = ProgressDialog.show(
                this,
                "",
                getString(R.string.dialog_truck_photo)
        );
        PhotoRequest request = new PhotoRequest();
        request.setPhoto(photo);

        ProfileServiceClient client = ServiceGenerator.createAuthService(ProfileServiceClient.class,
                login);
        Call<ServiceResponse<Photo>> call = client.addPhoto(request);
        call.enqueue(new Callback<ServiceResponse<Photo>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Photo>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ServiceResponse<Photo> result = response.body();
                    if (result.getCode() == 1) {
                        final Photo photo = result.getData();
                        List<Photo> photos = user.getPhotos();
                        photos.add(photo);
                        if (photos.size() > 3) {
                            photos.remove(0);
                        }
                        user.setPhotos(photos);
                        mBinding.recyclerPhotos.getAdapter().notifyDataSetChanged();
                        PreferenceUtils.saveUserData(ProfileActivity.this, user);
                    } else {
                        final StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = result.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key)).append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * Deletes by server id, then removes the same object from the list on code 1. Deleting p1 from
     * [p1, p2, p3] leaves [p2, p3], whose head has a preview, so a new tile goes back at index 0.
     * No tile is added when the head has no preview.
     */
    private void deleteTruckPhoto(final Photo photo) {
        final ProgressDialog progressDialog = ProgressDialog.show(
                this,
                "",
                getString(R.string.dialog_truck_delete)
        );
        ProfileServiceClient client = ServiceGenerator.createAuthService(ProfileServiceClient.class,
                login);
        Call<ServiceResponse<String>> call = client.removePhoto(photo.getId());
        call.enqueue(new Callback<ServiceResponse<String>>() {
            @Override
            public void onResponse(Response<ServiceResponse<String>> response) {
                progressDialog.dismiss();
                if (response.isSuccess()) {
                    ServiceResponse<String> result = response.body();
                    if (result.getCode() == 1) {
                        List<Photo> photos = user.getPhotos();
                        photos.remove(photo);
                        if ((photos.size() < 3 || photos.size() == 1) && photos.get(0).getPreview() != null) {
                            photos.add(0, new Photo());
                        }
                        user.setPhotos(photos);
                        mBinding.recyclerPhotos.getAdapter().notifyDataSetChanged();
                        PreferenceUtils.saveUserData(ProfileActivity.this, user);
                    } else {
                        final StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = result.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key)).append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if (t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * Offers camera or gallery and tells the tapped item apart by its text. The type picks the
     * request code, so the same flow serves avatar and truck photos.
     */
    private void takePictureOrFromGallery(final String type) {
        final CharSequence[] items = {getString(R.string.dialog_item_photo),
                getString(R.string.dialog_item_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(getString(R.string.dialog_item_photo))) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // getOutputMediaFileUri runs first and sets imageUri as a side effect; the
                    // check below reads that field.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getOutputMediaFileUri());
                    // With no file for the camera to write, storage access is asked for instead.
                    if (imageUri == null) {
                        WidgetUtility.buildAlertMessageStorage(ProfileActivity.this);
                        return;
                    }
                    startActivityForResult(intent, type.equals(PHOTO_AVATAR) ? REQUEST_CAMERA_AVATAR : REQUEST_CAMERA_TRUCK);
                } else if (items[which].equals(getString(R.string.dialog_item_gallery))) {
                    // A gallery pick needs no output file; the chooser's title is the text of the
                    // tapped item.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, items[which]), type.equals(PHOTO_AVATAR) ? SELECT_FILE_AVATAR : SELECT_FILE_TRUCK);
                }
            }
        }).show();
    }

    /**
     * Keeps a tile at index 0 for adding a photo while fewer than 3 photos exist. Null or empty
     * becomes [tile]; [p1, p2] becomes [tile, p1, p2]; three photos get no tile, nor does a list
     * saved with its tile (id 0) at the head. The adapter is built on this same list, so later
     * edits to user.getPhotos() show after notifyDataSetChanged.
     */
    private void photoListView() {
        if (user.getPhotos() == null) {
            List<Photo> photos = new ArrayList<>();
            photos.add(new Photo());
            user.setPhotos(photos);
        } else if (user.getPhotos().size() == 0) {
            user.getPhotos().add(new Photo());
        } else if (user.getPhotos().size() < 3 && user.getPhotos().get(0).getId() != 0) {
            user.getPhotos().add(0, new Photo());
        }
        // Setting photoList here lets onProfileActivityOptionChoose avoid building the list a
        // second time.
        photoList = mBinding.recyclerPhotos;
        photoList.setLayoutManager(new LinearLayoutManager(this));
        ((LinearLayoutManager) photoList.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new ImageAdapter(user.getPhotos());
        photoList.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        photoList.addOnItemTouchListener(new RecyclerItemClickListener(this, photoList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the head tile (id 0) picks a new truck photo. A tap on any other entry,
                // including a real photo at the head, deletes that photo at once.
                if (position == 0 && user.getPhotos().get(0).getId() == 0) {
                    takePictureOrFromGallery(PHOTO_TRUCK);
                } else {
                    final Photo photo = user.getPhotos().get(position);
                    deleteTruckPhoto(photo);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press deletes any entry except index 0, so a real photo at the head can
                // only be removed by a short tap.
                if (position != 0) {
                    final Photo photo = user.getPhotos().get(position);
                    deleteTruckPhoto(photo);
                }
            }
        }));
    }

    private void showToast(String message) {
        // Short toast at the bottom of the screen, raised 100 pixels from the edge.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }
}
