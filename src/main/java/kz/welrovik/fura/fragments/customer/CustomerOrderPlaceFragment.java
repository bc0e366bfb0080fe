/*
 * Runs a form screen where a customer creates a new order or edits an existing one, chosen by an
 * operation marker that the two factory methods put in the arguments. onCreate resolves the order
 * (saved state, then arguments, else a fresh NewOrder), and onCreateView inflates the matching
 * layout; every later method casts order and mBinding by that same marker. City picks arrive over
 * EventBus, map coordinates and photos through onActivityResult, and fused location updates keep
 * currentCoordinate for seeding the map picker. In edit mode each photo is uploaded or deleted on
 * the server at once, while in new mode photos stay as base64 strings inside the order until save
 * sends everything in one request.
 */
package kz.welrovik.fura.fragments.customer;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kz.welrovik.fura.BR;
import kz.welrovik.fura.MainActivity;
import kz.welrovik.fura.PickMapsLocationActivity;
import kz.welrovik.fura.R;
import kz.welrovik.fura.adapters.ImageAdapter;
import kz.welrovik.fura.databinding.FragmentCustomerOrderPlaceBinding;
import kz.welrovik.fura.databinding.FragmentCustomerOrderPlaceNewBinding;
import kz.welrovik.fura.event.CityEvent;
import kz.welrovik.fura.listeners.RecyclerItemClickListener;
import kz.welrovik.fura.models.Configuration;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.Photo;
import kz.welrovik.fura.models.auth.RequestPhoto;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.NewOrder;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.models.operation.Shipment;
import kz.welrovik.fura.models.reference.City;
import kz.welrovik.fura.models.reference.Reference;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.CountryDialogFragment;
import kz.welrovik.fura.utility.PreferenceUtils;
import kz.welrovik.fura.utility.WidgetUtility;

import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implements click, Google API connection and location listener interfaces itself, so it passes
 * this to the views, the GoogleApiClient builder and requestLocationUpdates instead of creating
 * separate listener objects.
 */
public class CustomerOrderPlaceFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String  TAG            = CustomerOrderPlaceFragment.class.getSimpleName();
    /**
     * Argument key whose value, OPERATION_NEW or OPERATION_EDIT, decides the inflated layout, the
     * runtime type of order, and which branch nearly every method takes; a mismatch between it and
     * the order type would make the casts throw ClassCastException.
     */
    public  static final String  OPERATION      = "operation";
    public  static final String  OPERATION_NEW  = "operation_new";
    public  static final String  OPERATION_EDIT = "operation_edit";
    public  static final String  BUNDLE_ORDER   = "bundle_order";
    public  static final String  BITMAP         = "bitmap";
    /**
     * Pattern used by the date picker to write the chosen day into the text view, giving two-digit
     * day and month and a four-digit year separated by dots.
     */
    public  static final String DATE_FORMAT = "dd.MM.yyyy";

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, and
     * onPickLocation also uses the two PICK codes to choose which end of the route it is setting.
     */
    public static final int REQUEST_CAMERA   = 1;
    public static final int SELECT_FILE      = 2;
    public static final int PICK_FROM_LOCATION = 3;
    public static final int PICK_TO_LOCATION = 4;

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; a successful connection
     * calls onConnected, which starts location updates.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Created only in onConnected, so it stays null until the first successful connection.
     */
    private LocationRequest mLocationRequest;

    /**
     * Holds a FragmentCustomerOrderPlaceNewBinding in new mode and a
     * FragmentCustomerOrderPlaceBinding in edit mode; the two generated classes are unrelated
     * types, which is why every view access casts by operation.
     */
    private ViewDataBinding mBinding;
    private String          operation;
    /**
     * A NewOrder in new mode and an Order in edit mode, typed as Object so one field serves both;
     * Parcels wraps it for arguments and saved state.
     */
    private Object          order;
    /**
     * Credentials read in onCreate and passed to ServiceGenerator.createAuthService for every
     * server call in this class.
     */
    private LoginModel      login;
    private UserModel       user;
    private Reference       reference;
    private Configuration   configuration;
    /**
     * Set by getOutputMediaFileUri just before the camera starts and read back in
     * onActivityResult, because the camera writes the picture to that file instead of returning it
     * in the result intent; cleared after a successful read.
     */
    private Uri              imageUri;
    private RecyclerView     photoList;
    private ImageAdapter     imageAdapter;
    /**
     * New-mode display list for the photo strip: index 0 holds a null entry that acts as the add
     * tile while fewer than three photos exist, and the list never keeps more than three entries.
     */
    private List<Bitmap>     bitmapPhotos = new ArrayList<>();
    /**
     * Last position reported by onLocationChanged; null until the first fix arrives, in which case
     * onPickLocation sends no starting coordinate.
     */
    private Coordinate      currentCoordinate;

    public CustomerOrderPlaceFragment() {
    }

    /**
     * Puts no order into the arguments, so onCreate falls back to a fresh NewOrder.
     */
    public static CustomerOrderPlaceFragment newInstance() {
        CustomerOrderPlaceFragment fragment = new CustomerOrderPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, OPERATION_NEW);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wraps the existing order with Parceler so onCreate can unwrap it as an Order.
     */
    public static CustomerOrderPlaceFragment editInstance(Order order) {
        CustomerOrderPlaceFragment fragment = new CustomerOrderPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OPERATION, OPERATION_EDIT);
        bundle.putParcelable(BUNDLE_ORDER, Parcels.wrap(order));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create google api client
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        // The saved order is restored first, but an order in the arguments is unwrapped afterwards
        // and replaces it; in new mode the arguments hold no order, so the saved one stands.
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey(BUNDLE_ORDER)) {
                order = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_ORDER));
            }
        }

        // Credentials are needed later by every service call; the user data is only logged here.
        login = PreferenceUtils.getCredentialData(getContext());
        UserModel user = PreferenceUtils.getUserData(getContext());
        Log.i(TAG, new Gson().toJson(user));
        if(getArguments() != null) {
            if(getArguments().containsKey(OPERATION)) {
                operation = getArguments().getString(OPERATION);
            }
            if(getArguments().containsKey(BUNDLE_ORDER)) {
                order = Parcels.unwrap(getArguments().getParcelable(BUNDLE_ORDER));
            }
        }
        // Fallback when neither saved state nor arguments supplied an order, so order is never
        // null after this point.
        if(order == null) {
            order = new NewOrder();
        }
        // The start date is set to the current moment on every onCreate for a NewOrder, including
        // one restored from saved state.
        if(order instanceof NewOrder) {
            ((NewOrder) order).setDateFrom(new Date());
        }


        // Picks one permission request: when fine, coarse and storage are all missing it asks for
        // fine location plus both storage permissions; when only location is missing it asks for
        // fine location; when only storage is missing it asks for both storage permissions.
        if (!WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) && !WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) && !WidgetUtility.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            WidgetUtility.requestPermission(getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else if (!WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) && !WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            WidgetUtility.requestPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (!WidgetUtility.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            WidgetUtility.requestPermission(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }

        // Explanation dialogs are shown apart from the requests above, whenever the system reports
        // that a rationale is due for storage or fine location.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))

            WidgetUtility.buildAlertMessageStorage(getContext());

        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION))
            WidgetUtility.buildAlertMessageNoGps(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Edit mode also calls setupCities, which writes the stored city names into the two city
        // fields straight after inflation.
        switch (operation) {
            case OPERATION_NEW:
                mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_order_place_new, container, false);
                break;
            case OPERATION_EDIT:
                mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_order_place, container, false);
                setupCities();
                break;
            default:
                break;
        }
        // Binds the order to the layout's order variable; this needs mBinding set by the switch
        // above, and photoListView and viewListeners also read mBinding, so they must come after
        // inflation.
        mBinding.setVariable(BR.order, order);
        photoListView();
        viewListeners();
        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current order, including any typed fields and new-mode base64 photos, so
        // onCreate and photoListView can rebuild the screen after recreation.
        outState.putParcelable(BUNDLE_ORDER, Parcels.wrap(order));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sets the action bar title as soon as the fragment attaches; this assumes the host
        // activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getString(R.string.title_place_order));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connection is asynchronous and ends in onConnected; EventBus registration here and
        // unregistration in onStop limit CityEvent delivery to the time the fragment is started.
        mGoogleApiClient.connect();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCitySelect(CityEvent event) {
        City city;
        switch (event.id) {
            case R.id.cityFrom:
                city = event.city;
                if(operation.equals(OPERATION_NEW)) {
                    ((NewOrder) order).getFrom().setName(city.getName());
                    ((NewOrder) order).getFrom().setId(city.getId());
                    ((NewOrder) order).getFrom().setRegionId(city.getRegionId());
                    ((FragmentCustomerOrderPlaceNewBinding)mBinding).cityFrom.setText(city.getName());
                } else {
                    ((Order) order).getFrom().setName(city.getName());
                    ((Order) order).getFrom().setId(city.getId());
                    ((Order) order).getFrom().setRegionId(city.getRegionId());
                    ((FragmentCustomerOrderPlaceBinding)mBinding).cityFrom.setText(city.getName());
                }
                break;
            case R.id.cityTo:
                city = event.city;
                if(operation.equals(OPERATION_NEW)) {
                    ((NewOrder) order).getTo().setName(city.getName());
                    ((NewOrder) order).getTo().setId(city.getId());
                    ((NewOrder) order).getTo().setRegionId(city.getRegionId());
                    ((FragmentCustomerOrderPlaceNewBinding)mBinding).cityTo.setText(city.getName());
                } else {
                    ((Order) order).getTo().setName(city.getName());
                    ((Order) order).getTo().setId(city.getId());
                    ((Order) order).getTo().setRegionId(city.getRegionId());
                    ((FragmentCustomerOrderPlaceBinding)mBinding).cityTo.setText(city.getName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode only: the stored from and to city names are copied into the city fields, which
     * onCitySelect also sets by hand.
     */
    private void setupCities() {
        ((FragmentCustomerOrderPlaceBinding)mBinding).cityFrom.setText(((Order) order).getFrom().getName());
        ((FragmentCustomerOrderPlaceBinding)mBinding).cityTo.setText(((Order) order).getTo().getName());
    }

    /**
     * Both layouts expose the same ten clickable views, so the two branches differ only in the
     * binding type used for the cast.
     */
    private void viewListeners() {
        if(operation.equals(OPERATION_NEW)) {
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).cityFrom.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).cityTo.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).dateTo.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).dateFrom.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).shipRefrig.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).shipTent.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).shipIsoterm.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).mapFrom.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).mapTo.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceNewBinding) mBinding).save.setOnClickListener(this);
        } else {
            ((FragmentCustomerOrderPlaceBinding) mBinding).cityFrom.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).cityTo.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).dateTo.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).dateFrom.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).shipRefrig.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).shipTent.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).shipIsoterm.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).mapFrom.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).mapTo.setOnClickListener(this);
            ((FragmentCustomerOrderPlaceBinding) mBinding).save.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the date, checkbox and map cases hand off to helpers, and save
        // chooses create or update by operation.
        switch (v.getId()) {
            case R.id.cityFrom:
            case R.id.cityTo:
                // Passes the clicked view's id to the dialog so the returned CityEvent can tell
                // onCitySelect whether the departure or destination city was chosen.
                CountryDialogFragment fragment = new CountryDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("view_id", v.getId());
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(), "city");
                break;
            case R.id.dateTo:
                onCustomerOrderPlaceDateClick(v);
                break;
            case R.id.dateFrom:
                onCustomerOrderPlaceDateClick(v);
                break;
            case R.id.shipRefrig:
                onCustomerOrderPlaceCheckboxClick(v);
                break;
            case R.id.shipTent:
                onCustomerOrderPlaceCheckboxClick(v);
                break;
            case R.id.shipIsoterm:
                onCustomerOrderPlaceCheckboxClick(v);
                break;
            case R.id.mapFrom:
                onPickLocation(PICK_FROM_LOCATION);
                break;
            case R.id.mapTo:
                onPickLocation(PICK_TO_LOCATION);
                break;
            case R.id.save:
                // Logs the whole order as JSON before sending it.
                Log.i(TAG, new Gson().toJson(order));
                if(operation.equals(OPERATION_NEW)) {
                    placeNewOrder();
                } else {
                    placeUpdatedOrder();
                }
                break;
        }
    }

    /**
     * Opens the map picker for one end of the route; a city must be chosen first, otherwise a
     * toast is shown and nothing starts. The city name and current address go along as extras, and
     * for the departure point the latest device coordinate is added when known.
     */
    public void onPickLocation(int id) {
        Intent intent = new Intent(getContext(), PickMapsLocationActivity.class);
        if(id == PICK_FROM_LOCATION) {
            City from;
            if(operation.equals(OPERATION_NEW)) {
                from = ((NewOrder) order).getFrom();
            } else {
                from = ((Order) order).getFrom();
            }
            if(from.getName().isEmpty()) {
                showToast("Выберите город погрузки");
                return;
            } else {
                intent.putExtra("city", from.getName());
                if(operation.equals(OPERATION_NEW)) {
                    intent.putExtra("address", ((NewOrder) order).getFrom().getAddress());
                } else {
                    intent.putExtra("address", ((Order) order).getFrom().getAddress());
                }
            }
            if(currentCoordinate != null) {
                intent.putExtra("coordinate", Parcels.wrap(currentCoordinate));
            }
        } else {
            City to;
            if(operation.equals(OPERATION_NEW)) {
                to = ((NewOrder) order).getTo();
            } else {
                to = ((Order) order).getTo();
            }
            if(to.getName().isEmpty()) {
                showToast("Выберите город выгрузки");
                return;
            } else {
                intent.putExtra("city", to.getName());
                if(operation.equals(OPERATION_NEW)) {
                    intent.putExtra("address", ((NewOrder) order).getTo().getAddress());
                } else {
                    intent.putExtra("address", ((Order) order).getTo().getAddress());
                }
            }
        }

        // The request code equals id, so onActivityResult can tell which end's coordinate came
        // back.
        startActivityForResult(intent, id);
    }

    /**
     * Toggles one shipment flag held as an int: 0 becomes 1 and any other value becomes 0, so a
     * flag of 1 flips to 0 on the next tap. The same Shipment object is then set back on the
     * order.
     */
    public void onCustomerOrderPlaceCheckboxClick(View view) {
        Shipment shipment;
        if(operation.equals(OPERATION_NEW)) {
            shipment = ((NewOrder) order).getShipment();
        } else {
            shipment = ((Order) order).getShipment();
        }
        switch (view.getId()) {
            case R.id.shipRefrig:
                shipment.setRefrigirator(shipment.getRefrigirator() == 0 ? 1 : 0);
                break;
            case R.id.shipTent:
                shipment.setTent(shipment.getTent() == 0 ? 1 : 0);
                break;
            case R.id.shipIsoterm:
                shipment.setIsoterm(shipment.getIsoterm() == 0 ? 1 : 0);
                break;
        }
        if(operation.equals(OPERATION_NEW)) {
            ((NewOrder) order).setShipment(shipment);
        } else {
            ((Order) order).setShipment(shipment);
        }
    }

    /**
     * Opens a date picker starting at today; the chosen date is only formatted into the clicked
     * TextView, and this method writes nothing into the order.
     */
    public void onCustomerOrderPlaceDateClick(View view) {
        Calendar calendar = Calendar.getInstance();
        final TextView textView = (TextView) view;
        final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear from the picker is zero-based like Calendar's month field, so it is
                // passed through unchanged.
                newDate.set(year, monthOfYear, dayOfMonth);
                textView.setText(dateFormat.format(newDate.getTime()));
            }
        },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results and map results share this method; each branch first requires RESULT_OK,
        // so a cancelled camera, gallery or map screen leaves everything unchanged.
        if(requestCode == REQUEST_CAMERA || requestCode == SELECT_FILE) {
            if( Activity.RESULT_OK == resultCode) {
                Bitmap selectedImage;
                StringBuilder photoBase64 = new StringBuilder();
                // This prefix matches the JPEG compression in encodedBase64Image. photoListView
                // strips everything up to the first comma before decoding.
                photoBase64.append("data:image/jpeg;base64,");
                // The camera wrote the picture to the file behind imageUri, so the bitmap is
                // decoded from that Uri rather than from the result intent.
                if (requestCode == REQUEST_CAMERA) {
                    try {
                        if (imageUri != null) {
                            InputStream imageStream = getActivity().getContentResolver().openInputStream(imageUri);
                            selectedImage = BitmapFactory.decodeStream(imageStream);
                            imageStream.close();
                            Log.i(TAG, "" + selectedImage.getByteCount());
                            // Each photo is scaled to at most 1200 pixels wide, JPEG-encoded and
                            // appended after the data URI prefix, then uploaded at once in edit
                            // mode or kept locally in new mode.
                            selectedImage = scaleOptimizeBitmap(selectedImage);
                            photoBase64.append(encodedBase64Image(selectedImage));
                            imageUri = null;
                            switch (operation) {
                                case OPERATION_EDIT:
                                    addOrderPhoto(photoBase64.toString());
                                    break;
                                case OPERATION_NEW:
                                    addNewPhoto(selectedImage, photoBase64.toString());
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == SELECT_FILE) {
                    // A gallery pick returns a content Uri in the result intent, which is opened
                    // through the content resolver in the same way as the camera file.
                    Uri selectedImageUri = data.getData();
                    try {
                        InputStream imageStream = getContext().getContentResolver().openInputStream(selectedImageUri);
                        selectedImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        selectedImage = scaleOptimizeBitmap(selectedImage);
                        photoBase64.append(encodedBase64Image(selectedImage));
                        switch (operation) {
                            case OPERATION_EDIT:
                                addOrderPhoto(photoBase64.toString());
                                break;
                            case OPERATION_NEW:
                                addNewPhoto(selectedImage, photoBase64.toString());
                                break;
                            default:
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == PICK_FROM_LOCATION || requestCode == PICK_TO_LOCATION) {
            if(Activity.RESULT_OK ==  resultCode) {
                // The picker returns the coordinate as a Parceler-wrapped extra; it is stored in
                // fromCoord or toCoord depending on the request code.
                Coordinate coordinate = Parcels.unwrap(data.getParcelableExtra("coordinate"));
                if(requestCode == PICK_FROM_LOCATION) {
                    if(operation.equals(OPERATION_NEW)) {
                        ((NewOrder) order).setFromCoord(coordinate);
                    } else {
                        ((Order) order).setFromCoord(coordinate);
                    }
                } else if(requestCode == PICK_TO_LOCATION) {
                    if(operation.equals(OPERATION_NEW)) {
                        ((NewOrder) order).setToCoord(coordinate);
                    } else {
                        ((Order) order).setToCoord(coordinate);
                    }
                }
            }
        }
    }

    /**
     * Keeps the aspect ratio through a percentage: a 4000×3000 source gives percent =
     * 1200·100/4000 = 30 and height = 3000·30/100 = 900, so the result is 1200×900. Sources
     * narrower than 1200 are returned untouched, and filtering is off, so scaling uses
     * nearest-neighbour sampling.
     */
    private Bitmap scaleOptimizeBitmap(Bitmap mBitmap) {
        int sourceWidth = mBitmap.getWidth();
        int sourceHeight = mBitmap.getHeight();

        float optimizedWidth = 1200;
        // scale down to 1200px width, keeping the aspect ratio
        if (sourceWidth < optimizedWidth) {
            optimizedWidth = sourceWidth;
        } else {
            float percent = (optimizedWidth * 100) / sourceWidth;
            float optimizedHeight = (sourceHeight * percent) / 100;
            Bitmap scaled = Bitmap.createScaledBitmap(mBitmap, (int) optimizedWidth, (int) optimizedHeight, false);
            // createScaledBitmap returns the source itself when the size is unchanged
            if (scaled != mBitmap) {
                // The original is recycled only when a new bitmap was made; at exactly 1200 wide
                // the scale is 100 percent and the source itself comes back.
                mBitmap.recycle();
            }
            mBitmap = scaled;
        }
        return mBitmap;
    }

    /**
     * Appends the bitmap and trims the list to three by dropping index 0, which is the null add
     * tile the first time it overflows: [null,a,b] plus c becomes [null,a,b,c] and then [a,b,c].
     * The base64 list grows in step, so while the tile exists bitmap position p matches base64
     * index p−1, and with no tile the indices match.
     */
    private void addNewPhoto(Bitmap bitmap, String base64) {
        bitmapPhotos.add(bitmap);
        if(bitmapPhotos.size() > 3) {
            bitmapPhotos.remove(0);
        }
        ((FragmentCustomerOrderPlaceNewBinding)mBinding).recyclerPhotos.getAdapter().notifyDataSetChanged();
        if(((NewOrder) order).getPhotosBase64() == null) {
            ((NewOrder) order).setPhotosBase64(new ArrayList<String>());
        }
        ((NewOrder) order).getPhotosBase64().add(base64);
    }

    /**
     * In edit mode a Photo with id 0 at index 0 is the add tile. An empty list gets just the tile,
     * and a list with fewer than three real photos gets one inserted in front, so server photos 5
     * and 7 show as [tile,5,7]; with three photos no tile is added.
     */
    private void photoListView() {
        if(order instanceof Order) {
            if (((Order) order).getPhotos() == null) {
                ((Order) order).setPhotos(new ArrayList<Photo>());
            }
            if (((Order) order).getPhotos().isEmpty()) {
                ((Order) order).getPhotos().add(new Photo());
            } else {
                // A rebuilt view or a restored order may already hold the tile.
                if (((Order) order).getPhotos().size() < 3 && ((Order) order).getPhotos().get(0).getId() != 0) {
                    ((Order) order).getPhotos().add(0, new Photo());
                }
            }
        }

        // New mode: an empty list gets the null add tile, so the strip always has at least one
        // entry to tap.
        if(bitmapPhotos == null) {
            bitmapPhotos = new ArrayList<>();
        }
        if(bitmapPhotos.isEmpty()) {
            bitmapPhotos.add(null);
        }

        if(operation.equals(OPERATION_NEW)) {
            photoList = ((FragmentCustomerOrderPlaceNewBinding) mBinding).recyclerPhotos;
        } else {
            photoList = ((FragmentCustomerOrderPlaceBinding) mBinding).recyclerPhotos;
        }
        // A horizontal LinearLayoutManager lays the thumbnails out in a single row.
        photoList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((LinearLayoutManager) photoList.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);

        if(operation.equals(OPERATION_EDIT)) {
            imageAdapter = new ImageAdapter(((Order) order).getPhotos());
        } else {
            // Rebuilds bitmaps from the base64 strings kept in the order after restoration, when
            // the list holds the add tile alone; a rebuilt view keeps its bitmaps. The data URI
            // prefix is cut at the first comma. Base64.DEFAULT decoding accepts the line breaks
            // that DEFAULT encoding puts in. As in addNewPhoto, three photos leave no tile.
            List<String> base64Photos = ((NewOrder) order).getPhotosBase64();
            // Decoding runs only when the list holds the tile alone. Two restored strings give
            // [null,a,b]; three give [null,a,b,c], which the trim turns into [a,b,c].
            if(base64Photos != null && bitmapPhotos.size() == 1) {
                for (String base64 : base64Photos) {
                    base64 = base64.substring(base64.indexOf(",") + 1);
                    byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                    bitmapPhotos.add(bitmap);
                }
                if(bitmapPhotos.size() > 3) {
                    bitmapPhotos.remove(0);
                }
            }
            imageAdapter = new ImageAdapter(bitmapPhotos, R.layout.recycler_image_bitmap);
        }
        photoList.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // Taps are handled through an item touch listener on the RecyclerView, and the position
        // decides between adding and deleting.
        photoList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), photoList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Photo photo;
                switch (operation) {
                    case OPERATION_EDIT:
                        // Position 0 holding an id-0 entry is the add tile and opens the photo
                        // source dialog; any other position deletes that photo on the server.
                        if(position == 0 && ((Order) order).getPhotos().get(position).getId() == 0) {
                            takePictureOrFromGallery();
                        } else {
                            photo = ((Order) order).getPhotos().get(position);
                            deleteOrderPhoto(photo);
                        }
                        break;
                    case OPERATION_NEW:
                        if(((NewOrder) order).getPhotosBase64() == null) {
                            ((NewOrder) order).setPhotosBase64(new ArrayList<String>());
                        }
                        // With fewer than three stored strings position 0 is the tile; with three
                        // strings there is no tile, so every position is a real photo and a tap
                        // deletes it.
                        if(position == 0 && ((NewOrder) order).getPhotosBase64().size() != 3) {
                            takePictureOrFromGallery();
                        } else {
                            List<String> mbase64 = ((NewOrder) order).getPhotosBase64();
                            // Without the tile positions match directly: tapping 1 in [a,b,c]
                            // removes string 1 and gives [a,c], then a fresh tile makes
                            // [null,a,c]. With the tile the string index is one lower: tapping 2
                            // in [null,a,b] removes string 1 and bitmap 2, leaving [null,a].
                            if (mbase64.size() == 3) {
                                ((NewOrder) order).getPhotosBase64().remove(position);
                                bitmapPhotos.remove(position);
                                bitmapPhotos.add(0, null);
                            } else {
                                ((NewOrder) order).getPhotosBase64().remove(position - 1);
                                bitmapPhotos.remove(position);
                            }
                            // Hands the edited list back to the adapter and refreshes it, so the
                            // thumbnails match the base64 strings again.
                            imageAdapter.setBitmaps(bitmapPhotos);
                            imageAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override public void onItemLongClick(View view, int position) {}
        }));
    }

    /**
     * Uploads one photo for the edited order and shows a progress dialog until the server answers.
     * On code 1 the returned Photo is appended and the list is trimmed to three by dropping index
     * 0: [tile,5,7] plus 9 becomes [tile,5,7,9] and then [5,7,9].
     */
    private void addOrderPhoto(String base64) {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getString(R.string.dialog_truck_photo));
        RequestPhoto request = new RequestPhoto();
        request.setOrderId(((Order) order).getId());
        request.setPhoto(base64);
        OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        Call<ServiceResponse<Photo>> call = client.addOrderPhoto(request);
        call.enqueue(new Callback<ServiceResponse<Photo>>() {
            @Override
            public void onResponse(Response<ServiceResponse<Photo>> response) {
                progressDialog.dismiss();
                if(response.isSuccess()) {
                    ServiceResponse<Photo> serviceResponse = response.body();
                    if(serviceResponse.getCode() == 1) {
                        Photo photo = serviceResponse.getData();
                        List<Photo> photos = ((Order) order).getPhotos();
                        photos.add(photo);
                        if(photos.size() > 3) {
                            photos.remove(0);
                        }
                        ((Order) order).setPhotos(photos);
                        ((FragmentCustomerOrderPlaceBinding)mBinding).recyclerPhotos.getAdapter().notifyDataSetChanged();
                    } else {
                        // Any code other than 1 is shown as one toast listing each error message
                        // on its own line; an HTTP error with no success flag only closes the
                        // dialog.
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        for(String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key));
                            stringBuilder.append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                // A socket timeout shows a fixed timeout message; any other failure shows the
                // throwable's own message.
                if(t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * Deletes one photo on the server by id and removes the same object from the local list once
     * the server answers with code 1.
     */
    private void deleteOrderPhoto(final Photo photo) {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getString(R.string.dialog_truck_delete));
        OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        Call<ServiceResponse<String>> call = client.removeOrderPhoto(photo.getId());
        call.enqueue(new Callback<ServiceResponse<String>>() {
            @Override
            public void onResponse(Response<ServiceResponse<String>> response) {
                progressDialog.dismiss();
                if(response.isSuccess()) {
                    ServiceResponse<String> serviceResponse = response.body();
                    if(serviceResponse.getCode() == 1) {
                        List<Photo> photos = ((Order) order).getPhotos();
                        photos.remove(photo);
                        // Puts the add tile back when fewer than three entries remain and the
                        // first one has a preview, so [5,7,9] minus 7 becomes [5,9] and then
                        // [tile,5,9].
                        if((photos.size() < 3 || photos.size() == 1) && photos.get(0).getPreview() != null) {
                            photos.add(0, new Photo());
                        }
                        ((Order) order).setPhotos(photos);
                        ((FragmentCustomerOrderPlaceBinding)mBinding).recyclerPhotos.getAdapter().notifyDataSetChanged();
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        for(String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key));
                            stringBuilder.append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                if(t instanceof SocketTimeoutException) {
                    showToast(getString(R.string.dialog_http_timeout));
                } else {
                    showToast(t.getMessage());
                }
            }
        });
    }

    private void takePictureOrFromGallery() {
        final CharSequence[] items = {getString(R.string.dialog_item_photo), getString(R.string.dialog_item_gallery)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The chosen row is matched by comparing its label with the same string resources
                // used to build the items.
                if (items[item].equals(getString(R.string.dialog_item_photo))) {
                    Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // getOutputMediaFileUri also stores the Uri in imageUri, which
                    // onActivityResult reads when the camera returns.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getOutputMediaFileUri());
                    startActivityForResult(cameraIntent, REQUEST_CAMERA);
                } else if (items[item].equals(getString(R.string.dialog_item_gallery))) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The gallery intent is wrapped in a chooser titled with the selected label,
                    // and its result arrives under SELECT_FILE.
                    startActivityForResult(Intent.createChooser(intent, items[item]), SELECT_FILE);
                }
            }
        }).show();
    }

    /**
     * Create a file Uri for saving an image
     */
    private Uri getOutputMediaFileUri(){
        // Besides returning the Uri, this records it in imageUri for the camera result handler.
        imageUri = Uri.fromFile(getOutputMediaFile());
        return imageUri;
    }

    /**
     * Create a File for saving an image
     */
    private File getOutputMediaFile(){
        // Builds the target file in a FuraApp folder under the shared Pictures directory and
        // creates the folder if needed; writing there relies on the storage permission requested
        // in onCreate.
        File mediaStorageDir = new File(Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FuraApp");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs() ){
                Log.d("FuraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names the file IMG_ followed by a timestamp down to the second, with a .jpg extension.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator+ "IMG_"+ timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * Encodes the bitmap: JPEG at quality 60, then Base64. Base64.DEFAULT
     * wraps lines at 76 characters.
     */
    private String encodedBase64Image(Bitmap bitmap) {
        Log.i("Image", "source:" + bitmap.getByteCount());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 60 trades image detail for a smaller payload, and these bytes travel inside JSON
        // requests.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        byte[] attachmentBytes = bytes.toByteArray();
        Log.i("Image", "compress:" + attachmentBytes.length);
        return Base64.encodeToString(attachmentBytes, Base64.DEFAULT);
    }

    /**
     * Shows a short toast near the bottom of the screen.
     */
    private void showToast(String text) {
        final Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        // Raises the toast 100 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    /**
     * Sends the whole NewOrder, including its base64 photos, only after validation passes. On code
     * 1 it shows a success toast and asks MainActivity to switch to the customer order list; error
     * codes and failures are reported as in the photo calls.
     */
    private void placeNewOrder() {
        if(isMandatoryFieldsFilled()) {
            final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(R.string.dialog_order_create));
            OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
            Call<ServiceResponse<Order>> call = client.createOrder((NewOrder) order);
            call.enqueue(new Callback<ServiceResponse<Order>>() {
                @Override
                public void onResponse(Response<ServiceResponse<Order>> response) {
                    progressDialog.dismiss();
                    if (response.isSuccess()) {
                        ServiceResponse<Order> serviceResponse = response.body();
                        if (serviceResponse.getCode() == 1) {
                            showToast(getString(R.string.success_order_placed));
                            ((MainActivity) getActivity()).onIteraction(CustomerOrderFragment.newInstance());

                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            Map<String, String> errors = serviceResponse.getErrors();
                            for (String key : errors.keySet()) {
                                stringBuilder.append(errors.get(key));
                                stringBuilder.append("\n");
                            }
                            showToast(stringBuilder.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    progressDialog.dismiss();
                    if(t instanceof SocketTimeoutException) {
                        showToast(getString(R.string.dialog_http_timeout));
                    } else {
                        showToast(t.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Sends the edited Order with its id as a separate argument once validation passes; photos
     * were already synced one by one, and the success path matches placeNewOrder.
     */
    private void placeUpdatedOrder() {
        if(isMandatoryFieldsFilled()) {
            final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(R.string.dialog_order_update));
            OrderServiceClient client = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
            Call<ServiceResponse<Order>> call = client.updateOrder(((Order) order).getId(), (Order) order);
            call.enqueue(new Callback<ServiceResponse<Order>>() {
                @Override public void onResponse(Response<ServiceResponse<Order>> response) {
                    progressDialog.dismiss();
                    if (response.isSuccess()) {
                        ServiceResponse<Order> serviceResponse = response.body();
                        if (serviceResponse.getCode() == 1) {
                            showToast(getString(R.string.success_order_placed));
                            ((MainActivity) getActivity()).onIteraction(CustomerOrderFragment.newInstance());
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            Map<String, String> errors = serviceResponse.getErrors();
                            for (String key : errors.keySet()) {
                                stringBuilder.append(errors.get(key));
                                stringBuilder.append("\n");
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
    }

    /**
     * Runs the same eight checks for both order types: from city, address and latitude, to city,
     * address, latitude and date, and product name. The LinkedHashMap keeps insertion order, so
     * missing address and product give a two-line toast in that order; only longitude and start
     * date go unchecked.
     */
    private boolean isMandatoryFieldsFilled() {
        Map<String, String> errorMap = new LinkedHashMap<>();
        boolean isValid = true;
        StringBuilder errors = new StringBuilder();
        if(order instanceof NewOrder) {
            NewOrder newOrder = (NewOrder) order;
            if (newOrder.getFrom().getName().isEmpty()) {
                isValid = false;
                errorMap.put("fromCity", getString(R.string.error_check_order_from_city));
            }
            if (newOrder.getFrom().getAddress().isEmpty()) {
                isValid = false;
                errorMap.put("fromAddress", getString(R.string.error_check_order_from_address));
            }
            if (newOrder.getFromCoord().getLat().isEmpty()) {
                isValid = false;
                errorMap.put("fromCoord", getString(R.string.error_check_order_from_map));
            }
            if (newOrder.getTo().getName().isEmpty()) {
                isValid = false;
                errorMap.put("toCity", getString(R.string.error_check_order_to_city));
            }
            if (newOrder.getTo().getAddress().isEmpty()) {
                isValid = false;
                errorMap.put("toAddress", getString(R.string.error_check_order_to_address));
            }
            if (newOrder.getDateTo() == null) {
                isValid = false;
                errorMap.put("toDate", getString(R.string.error_check_order_to_date));
            }
            if (newOrder.getToCoord().getLat().isEmpty()) {
                isValid = false;
                errorMap.put("toCoord", getString(R.string.error_check_order_to_map));
            }
            if (newOrder.getProduct().getName().isEmpty()) {
                isValid = false;
                errorMap.put("productName", getString(R.string.error_check_order_product));
            }
        }
        if(order instanceof Order) {
            Order newOrder = (Order) order;
            if (newOrder.getFrom().getName().isEmpty()) {
                isValid = false;
                errorMap.put("fromCity", getString(R.string.error_check_order_from_city));
            }
            if (newOrder.getFrom().getAddress().isEmpty()) {
                isValid = false;
                errorMap.put("fromAddress", getString(R.string.error_check_order_from_address));
            }
            if (newOrder.getFromCoord().getLat().isEmpty()) {
                isValid = false;
                errorMap.put("fromCoord", getString(R.string.error_check_order_from_map));
            }
            if (newOrder.getTo().getName().isEmpty()) {
                isValid = false;
                errorMap.put("toCity", getString(R.string.error_check_order_to_city));
            }
            if (newOrder.getTo().getAddress().isEmpty()) {
                isValid = false;
                errorMap.put("toAddress", getString(R.string.error_check_order_to_address));
            }
            if (newOrder.getDateTo() == null) {
                isValid = false;
                errorMap.put("toDate", getString(R.string.error_check_order_to_date));
            }
            if (newOrder.getToCoord().getLat().isEmpty()) {
                isValid = false;
                errorMap.put("toCoord", getString(R.string.error_check_order_to_map));
            }
            if (newOrder.getProduct().getName().isEmpty()) {
                isValid = false;
                errorMap.put("productName", getString(R.string.error_check_order_product));
            }
        }
        if(!isValid) {
            for (String key : errorMap.keySet()) {
                errors.append(errorMap.get(key)).append("\n");
            }
            showToast(errors.toString());
        }
        return isValid;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for high-accuracy fixes every 1000 ms, and registers this listener only when fine
        // location is granted; otherwise it requests both location permissions again and gets no
        // fixes on this connection.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000);

        if (WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            WidgetUtility.requestPermission(getContext(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * Suspension and connection failure are ignored, so currentCoordinate keeps its last value.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Creates the shared Coordinate on the first fix and later overwrites its latitude and
     * longitude strings, so onPickLocation always wraps the latest known position.
     */
    @Override
    public void onLocationChanged(Location location) {
        if(currentCoordinate == null) {
            currentCoordinate = new Coordinate();
        }
        currentCoordinate.setLat(String.valueOf(location.getLatitude()));
        currentCoordinate.setLng(String.valueOf(location.getLongitude()));
        Log.i(TAG, location.toString());
    }
}
