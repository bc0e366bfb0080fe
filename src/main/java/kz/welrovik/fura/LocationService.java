package kz.welrovik.fura;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.profile.ProfileServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;
import kz.welrovik.fura.utility.WidgetUtility;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * An {@link IntentService} subclass that obtains the current location and
 * sends it to the server on a separate handler thread.
 */
public class LocationService extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String ACTION_LOCATION = "kz.welrovik.fura.action.LOCATION";
    /**
     * onHandleIntent does not read the action, so both actions run the same handler.
     */
    private static final String ACTION_BAZ = "kz.welrovik.fura.action.BAZ";

    private static final String EXTRA_PARAM1 = "kz.welrovik.fura.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "kz.welrovik.fura.extra.PARAM2";

    public static final String TAG = LocationService.class.getName();

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LoginModel login;

    // Set on the main thread once the report has ended, sent or not; read by the worker thread
    private volatile boolean finished = false;

    public LocationService() {
        super("LocationService");
    }

    /**
     * Starts this service to perform action Location with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionLocation(Context context, String param1, String param2) {
        Intent intent = new Intent(context, LocationService.class);
        intent.setAction(ACTION_LOCATION);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionBaz(Context context, String param1, String param2) {
        Intent intent = new Intent(context, LocationService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Credentials are read once and later authenticate the coordinate upload.
        login = PreferenceUtils.getCredentialData(this);

        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        if (!googleApiClient.isConnected() || !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped, and the worker thread returns at once.
        if (intent != null) {
            final String param1 = intent.getStringExtra(EXTRA_PARAM1);
            final String param2 = intent.getStringExtra(EXTRA_PARAM2);
            handleActionLocation(param1, param2);
        }
    }

    /**
     * Keeps the worker thread alive until the report has ended.
     */
    private void handleActionLocation(String param1, String param2) {
        while (!finished);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationRequest = LocationRequest.create();
        // Asks for high-accuracy fixes at roughly one-second intervals.
        locationRequest.setInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Updates are requested only when fine location permission is granted; without it the
        // report ends here.
        if (WidgetUtility.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)){
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, locationRequest, this);
        } else {
            finished = true;
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "GoogleApiClient connection has been suspend");
    }

    @Override
    public void onLocationChanged(Location location) {

        if (location != null){
            Log.i(TAG, "position: " + location.getLatitude() + ", "+
                    location.getLongitude() + " accuracy: " + location.getAccuracy());

            // Accuracy below 500 meters is enough: stop updates and send the location
            if (location.getAccuracy() < 500.0f){
                // Updates are stopped before the upload so no further fixes are handled.
                stopLocationUpdates();
                sendLocation(location);
            }
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(TAG, "onConnectionFailed");
        // After a failed connection, no location is requested or sent.
        stopLocationUpdates();
        finished = true;
    }

    private void stopLocationUpdates() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    private void sendLocation(Location location){

        if (location != null){
            Coordinate coordinate = new Coordinate();
            // Coordinates are sent as decimal strings. A latitude of 43.25 becomes "43.25".
            coordinate.setLat(String.valueOf(location.getLatitude()));
            coordinate.setLng(String.valueOf(location.getLongitude()));

            // Authenticated with the credentials loaded in onCreate.
            ProfileServiceClient client = ServiceGenerator.createAuthService(ProfileServiceClient.class, login);
            Call<ServiceResponse<Coordinate>> call = client.sendCoordinate(coordinate);

            call.enqueue(new Callback<ServiceResponse<Coordinate>>() {
                @Override
                public void onResponse(Response<ServiceResponse<Coordinate>> response) {
                    // Any answer ends the report: an HTTP success with code 1 has stored the
                    // location, and any other answer leaves it to the next alarm.
                    finished = true;
                }

                @Override
                public void onFailure(Throwable t) {
                    // Updates are stopped, so the report ends unsent; the next alarm tries again.
                    finished = true;
                }
            });
        }
    }
}
