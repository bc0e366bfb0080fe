/*
 * Shows a map centred on the customer's first location fix with three pulsing rings, loads either
 * nearby drivers or orders as markers, and opens a detail panel when a marker is tapped. onCreate
 * builds the location client and reads the operation argument, onStart connects the client, and
 * onConnected asks for location updates. Once onMapReady has supplied the map, onLocationChanged
 * places the pin, draws the rings and starts DriversAsyncLoad. The network callbacks add markers
 * and store each marker's model under its marker id, which onMarkerClick reads back to pick the
 * panel; onMapClick removes the panel.
 */
package kz.welrovik.fura.fragments.customer;

import android.Manifest;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.welrovik.fura.R;
import kz.welrovik.fura.databinding.FragmentCustomerSearchMapBinding;
import kz.welrovik.fura.fragments.driver.DriverMapFragment;
import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.auth.UserModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.MapNearBy;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;
import kz.welrovik.fura.utility.WidgetUtility;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.Response;

public class CustomerSearchMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Set in onMapReady; onLocationChanged does nothing until this is non-null, so a fix that
     * arrives before the map is ready is skipped and the next fix is used instead.
     */
    private GoogleMap mMap;
    /**
     * Null until the first usable fix, so it also marks that the pin, the rings and the search
     * have already been started.
     */
    private Coordinate currentCoordinate;
    private Marker centerMarker;
    /**
     * Driver for each marker id, filled by addMarker(UserModel) and read by onMarkerClick in
     * drivers mode; entries are never removed.
     */
    private Map<String, UserModel> markerData = new HashMap<>();
    /**
     * The same lookup for orders mode, filled by addMarker(Order).
     */
    private Map<String, Order> markerOrderData = new HashMap<>();
    private LoginModel login;
    /**
     * Position of the first fix; searchDriversNearBy reads it, so it must be set before the search
     * task runs, which onLocationChanged does.
     */
    private LatLng startPin;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Driver panels and order panels share this tag, so onMapClick removes whichever one is shown.
     */
    public static final String DRIVER_FRAGMENT_TAG = "driver_fragment_tag";
    public static final String OPERATION_USER = "operation_user";
    public static final String OPERATION_ORDER = "operation_order";
    /**
     * Argument key whose value, OPERATION_USER or OPERATION_ORDER from the factories, picks which
     * search runs and which panel a marker opens.
     */
    public static final String OPERATION = "operation";
    /**
     * Neither factory adds this key, so order stays null unless a caller puts a wrapped order into
     * the arguments.
     */
    public static final String ORDER = "order";
    private Picasso picasso;
    FragmentCustomerSearchMapBinding mapBinding;
    SupportMapFragment mapFragment;
    private UserModel customer;
    private String operation;
    private Order order;
    /**
     * The rings' animators and the handler that starts them; both stop when the screen is destroyed.
     */
    private final List<ValueAnimator> rings = new ArrayList<>();
    private final Handler handler = new Handler();

    public CustomerSearchMapFragment() {
        // Required empty public constructor
    }

    /**
     * Drivers mode: drivers are searched around the first fix, and tapping a marker opens
     * DriverMapFragment.
     */
    public static CustomerSearchMapFragment nearByDriversInstance() {
        CustomerSearchMapFragment fragment = new CustomerSearchMapFragment();
        Bundle args = new Bundle();
        args.putString(OPERATION, OPERATION_USER);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Orders mode: orders are listed, and tapping a marker opens OrderMapFragment.
     */
    public static CustomerSearchMapFragment findForOrderInstance() {
        CustomerSearchMapFragment fragment = new CustomerSearchMapFragment();
        Bundle args = new Bundle();
        args.putString(OPERATION, OPERATION_ORDER);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here but connected only in onStart; a successful connection leads to onConnected
        // and then to location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        login = PreferenceUtils.getCredentialData(getContext());
        if(getArguments() != null) {
            operation = getArguments().getString(OPERATION);
            if(getArguments().containsKey(ORDER)){
                order = Parcels.unwrap(getArguments().getParcelable(ORDER));
            }
        }
        customer = PreferenceUtils.getUserData(getContext());
        picasso = Picasso.with(getContext());
        // The fine permission is requested only when neither fine nor coarse is granted, so
        // holding coarse alone skips the request.
        if (!WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                && !WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            WidgetUtility.requestPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Shown when the system reports that a rationale is due for the fine permission, which
            // happens after an earlier denial.
            WidgetUtility.buildAlertMessageNoGps(getActivity());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_search_map, container, false);
        // The map is a child fragment declared in the layout under R.id.map, and getMapAsync leads
        // to onMapReady.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Clearing every pending post on this handler keeps the 4 s and 8 s ring starts from
        // running after destroy.
        handler.removeCallbacksAndMessages(null);
        for (ValueAnimator ring : rings) {
            ring.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the disconnect in onStop, so the client is connected only while the fragment
        // is started.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        if (!WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                && !WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            WidgetUtility.requestPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            WidgetUtility.buildAlertMessageNoGps(getActivity());
        }
        // Both click listeners are set only here, so taps on the map have no effect until it is
        // ready.
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        FragmentTransaction ft;
        // Taps on the marker with id m0 are ignored. That is the id the map gives its first
        // marker, and here the first marker is the customer's own pin, which is added before any
        // search result.
        if (!marker.getId().equals("m0")) {
            if (operation.equals(OPERATION_USER)) {
                // Reads the model that addMarker stored under this id; replace puts the panel into
                // R.id.driver_fragment, swapping out any panel already there.
                UserModel toDriver = markerData.get(marker.getId());
                ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.driver_fragment, DriverMapFragment.newInstance(toDriver), DRIVER_FRAGMENT_TAG);
                ft.commit();
            } else if (operation.equals(OPERATION_ORDER)) {
                Order toOrder = markerOrderData.get(marker.getId());
                ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.driver_fragment, OrderMapFragment.newInstance(toOrder), DRIVER_FRAGMENT_TAG);
                ft.commit();
            }
        }
        // Returning true consumes the tap, so the map's default marker behaviour (moving the
        // camera and showing an info window) does not run, even for m0.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        FragmentTransaction clt;
        // Tapping empty map closes the panel opened from a marker, if one is shown.
        Fragment dFragment = getFragmentManager().findFragmentByTag(DRIVER_FRAGMENT_TAG);
        if (dFragment != null) {
            clt = getFragmentManager().beginTransaction();
            clt.remove(dFragment);
            clt.commit();
        }
    }


    private void searchOrdersNearBy() {
        // This request sends no position; it passes only the literal "new" to listOrder.
        retrofit.Call<ServiceResponse<List<Order>>> orders = ServiceGenerator.createAuthService(OrderServiceClient.class, login).listOrder("new");
        orders.enqueue(new Callback<ServiceResponse<List<Order>>>() {
            @Override
            public void onResponse(Response<ServiceResponse<List<Order>>> response) {
                // Markers are added only when the HTTP call succeeds and the body code is 1; any
                // other code adds nothing and shows nothing.
                if (response.isSuccess()) {
                    ServiceResponse<List<Order>> serviceResponse = response.body();
                    if (serviceResponse.getCode() == 1) {
                        List<Order> orders = serviceResponse.getData();
                        for (Order order : orders) {
                            addMarker(order);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure shows its message as a toast, which showToast skips once the
                // fragment is detached.
                showToast(t.getMessage());
            }
        });

    }

    private void searchDriversNearBy() {
        ProfileServiceClient serviceClient = ServiceGenerator.createAuthService(ProfileServiceClient.class, login);
        // Searches around startPin, passing the fixed value 20000.0 as the third argument.
        retrofit.Call<ServiceResponse<MapNearBy>> drivers = serviceClient.getDriversNearBy(startPin.latitude, startPin.longitude, 20000.0);
        drivers.enqueue(new Callback<ServiceResponse<MapNearBy>>() {
            @Override
            public void onResponse(Response<ServiceResponse<MapNearBy>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<MapNearBy> serviceResponse = response.body();
                    if (serviceResponse.getCode() == 1) {
                        List<UserModel> drivers = serviceResponse.getData().getDrivers();
                        for (UserModel driver : drivers) {
                            addMarker(driver);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                showToast(t.getMessage());
            }
        });
    }

    /**
     * Places a driver at the last reported coordinates, parsed from strings, with ic_pin2 as the
     * icon until displayIcon swaps in the driver's picture; the marker id becomes the key into
     * markerData.
     */
    private void addMarker(UserModel driver) {
        final Coordinate lastCoordinate = driver.getUserPosition().getCoordinates();
        LatLng driverPin = new LatLng(Double.valueOf(lastCoordinate.getLat()), Double.valueOf(lastCoordinate.getLng()));
        Marker driverMarker = mMap.addMarker(new MarkerOptions().position(driverPin));
        driverMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin2));
        markerData.put(driverMarker.getId(), driver);
        displayIcon(driver.getIcon(), driverMarker);
    }

    /**
     * Places an order at its from coordinate and keys it by marker id in markerOrderData, in the
     * same way as the driver overload.
     */
    private void addMarker(Order order) {
        Coordinate orderCoordinate = order.getFromCoord();
        LatLng orderPin = new LatLng(Double.valueOf(orderCoordinate.getLat()), Double.valueOf(orderCoordinate.getLng()));
        Marker orderMarker = mMap.addMarker(new MarkerOptions().position(orderPin));
        orderMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin2));
        markerOrderData.put(orderMarker.getId(), order);
        displayIcon(order.getIcon(), orderMarker);
    }


    /**
     * A null url leaves the ic_pin2 icon; otherwise Glide loads the image as a Bitmap and replaces
     * the marker icon, and a failed load leaves the pin unchanged.
     */
    private void displayIcon(final String url, final Marker marker) {
        // Nothing is loaded once the screen is left, as Glide needs the activity.
        if (url != null && getActivity() != null) {
            // getMapAsync runs the load on the main thread once the map is ready, which it already
            // is by the time markers are added.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    Glide.with(getActivity())
                            .load(url)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                }
                            });
                }
            });
        }
    }

    /**
     * Stacks three identical 2000 m overlays at the pin, hidden until they are animated, and
     * starts them 0, 4 and 8 s apart. With a 12 s cycle, each ring trails the one before it by a
     * third of a cycle: at 10 s the widths are about 1667, 1000 and 333 m.
     */
    private void drawCircles(LatLng pin) {
        // draw animated circles around the pin

        final GroundOverlay groundOverlay0 = mMap.addGroundOverlay(new GroundOverlayOptions().position(pin, 2000).
                transparency(0.5f).image(BitmapDescriptorFactory.fromResource(R.drawable.circle)));
        // Kept hidden at the full 2000 m size until animateOverlay shows it and starts it from
        // width 0.
        groundOverlay0.setVisible(false);

        final GroundOverlay groundOverlay1 = mMap.addGroundOverlay(new GroundOverlayOptions().position(pin, 2000).
                transparency(0.5f).image(BitmapDescriptorFactory.fromResource(R.drawable.circle)));
        groundOverlay1.setVisible(false);

        final GroundOverlay groundOverlay2 = mMap.addGroundOverlay(new GroundOverlayOptions().position(pin, 2000).
                transparency(0.5f).image(BitmapDescriptorFactory.fromResource(R.drawable.circle)));
        groundOverlay2.setVisible(false);

        animateOverlay(groundOverlay0, 0);

        handler.postDelayed(new Runnable() {
            public void run() {
                animateOverlay(groundOverlay1, 0);
            }
        }, 4000);
        handler.postDelayed(new Runnable() {
            public void run() {
                animateOverlay(groundOverlay2, 0);
            }
        }, 8000);

    }

    /**
     * Grows the overlay width from 0 to 2000 m in a straight line every 12 s and restarts at 0.
     * 99999 repeats of 12 s is about 13.9 days, so in practice it runs until onDestroy cancels it.
     */
    public void animateOverlay(final GroundOverlay overlay, final long startTime) {

        final ValueAnimator animator = ValueAnimator.ofInt(0, 2000);
        animator.setRepeatCount(99999);
        animator.setDuration(12 * 1000);


        // Keeps the animated values as Integer, which the cast in the update listener relies on.
        animator.setEvaluator(new IntEvaluator());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer width = (Integer) valueAnimator.getAnimatedValue();
                // setDimensions takes the width in metres, and the height follows the image's
                // aspect ratio.
                overlay.setDimensions(width.intValue());
            }
        });
        overlay.setVisible(true);

        // startTime is an extra delay in ms on top of the handler posts; every call in this file
        // passes 0.
        animator.setStartDelay(startTime);
        // Registered here so that onDestroy can cancel it.
        rings.add(animator);
        animator.start();
    }

    /**
     * Shows popup messages
     *
     * @param message
     */
    private void showToast(String message) {
        // Nothing is shown once the user has left the screen.
        if (!isAdded()) {
            return;
        }
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        // Placed at the bottom of the screen, 100 px up.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // create location requests
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a fix every 1000 ms at high accuracy, although only the first fix that
        // onLocationChanged handles has any effect.
        mLocationRequest.setInterval(1 * 1000);
        // check runtime permissions
        if (WidgetUtility.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Updates are requested only here, so if the fine permission is granted later they
            // start at the next connect from onStart.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            // With only coarse granted, this branch asks for both permissions again and no updates
            // are requested.
            WidgetUtility.requestPermission(getContext(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
        // check gps activation
        WidgetUtility.checkGpsEnabled(getContext());
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

        // Acts on the first fix after the map is ready: it places the pin, draws the rings and
        // starts the search once. Later fixes are ignored because currentCoordinate is then set.
        if (currentCoordinate == null && mMap != null) {
            // The coordinate is kept as strings and parsed back into the LatLng below.
            currentCoordinate = new Coordinate();
            currentCoordinate.setLat(String.valueOf(location.getLatitude()));
            currentCoordinate.setLng(String.valueOf(location.getLongitude()));
            final LatLng customerPin = new LatLng(Double.valueOf(currentCoordinate.getLat()), Double.valueOf(currentCoordinate.getLng()));
            // Must be set before the task starts, because searchDriversNearBy reads it.
            startPin = customerPin;
            centerMarker = mMap.addMarker(new MarkerOptions()
                    .position(customerPin));
            centerMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_pin));

            centerMarker.setPosition(customerPin);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(customerPin)); // center google map pin to current location

            drawCircles(customerPin);
            DriversAsyncLoad driversAsyncLoad = new DriversAsyncLoad();
            // The operation string decides inside the task whether orders or drivers are searched.
            driversAsyncLoad.execute(operation);
        }
    }

    /**
     * Render marker icon gets it from picasso in background
     */
    public class PicassoMarker implements Target {
        /**
         * Kept so that the Picasso callbacks change the icon of this one marker.
         */
        Marker marker;

        public PicassoMarker(Marker mMarker) {
            marker = mMarker;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        /**
         * A failed load leaves the marker's current icon, which is ic_pin2 if onPrepareLoad has
         * run.
         */
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Placeholder icon shown while the image loads.
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin2));
        }


    }

    /**
     * Starts the nearby search for markers in a background thread
     */
    class DriversAsyncLoad extends AsyncTask<String, Void, Void> {

        /**
         * Only enqueues the Retrofit call and returns at once; markers are added later in that
         * call's callback, not by this task.
         */
        @Override
        protected Void doInBackground(String... params) {
            if (params[0].equals(OPERATION_ORDER)) {
                searchOrdersNearBy();
            } else {
                searchDriversNearBy();
            }
            return null;
        }
    }
}
