/*
 * Fetches where the driver of one order is and pins the driver's latest reported coordinate on a
 * map. onCreate unwraps the order, loads the stored credentials and asks the map fragment for its
 * map. onMapReady keeps the map and only then starts the request, so mMap is set before showDriver
 * can use it. The request goes through a Retrofit client built with the stored login. Its callback
 * either places a marker at the last coordinate or shows the server's errors, or the failure
 * message, in a toast; an unsuccessful HTTP response shows nothing.
 */
package kz.welrovik.fura;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Map;

import kz.welrovik.fura.models.auth.LoginModel;
import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.models.operation.DriverMap;
import kz.welrovik.fura.models.operation.Order;
import kz.welrovik.fura.services.ServiceGenerator;
import kz.welrovik.fura.services.ServiceResponse;
import kz.welrovik.fura.services.operation.OrderServiceClient;
import kz.welrovik.fura.utility.PreferenceUtils;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.Response;

/**
 * Shows where the driver of the order passed under ORDER is: the last coordinate the driver
 * reported for it (order/onmap), with the camera on it.
 */
public class DriverTrackerActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * The extra must hold a Parcels-wrapped Order, because onCreate unwraps it and then reads its
     * product name and id.
     */
    public static final String ORDER = "order";

    private Order order;
    private LoginModel login;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_tracker);
        // Reverses the Parcels.wrap done by the caller; the order must be present, since the title
        // and the request both dereference it.
        order = Parcels.unwrap(getIntent().getParcelableExtra(ORDER));
        login = PreferenceUtils.getCredentialData(this);

        getSupportActionBar().setTitle(order.getProduct().getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is not available yet; it arrives later through onMapReady on this activity.
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // The request starts here rather than in onCreate, so showDriver never runs before mMap is
        // assigned.
        driverTrace();
    }

    private void driverTrace() {
        OrderServiceClient service = ServiceGenerator.createAuthService(OrderServiceClient.class, login);
        retrofit.Call<ServiceResponse<DriverMap>> call = service.driverTrace(order.getId());
        call.enqueue(new Callback<ServiceResponse<DriverMap>>() {
            @Override
            public void onResponse(Response<ServiceResponse<DriverMap>> response) {
                if (response.isSuccess()) {
                    ServiceResponse<DriverMap> serviceResponse = response.body();
                    // Code 1 is the only success case handled; any other code is treated as
                    // carrying an errors map.
                    if (serviceResponse.getCode() == 1) {
                        List<Coordinate> coordinates = serviceResponse.getData().getDriverCoordinates();
                        if (coordinates == null || coordinates.isEmpty()) {
                            showToast(getString(R.string.tracker_no_coordinates));
                        } else {
                            // The last list entry is taken as the current position; with three
                            // coordinates, index 2 is shown.
                            showDriver(coordinates.get(coordinates.size() - 1));
                        }
                    } else {
                        // Joins only the error messages, one per line and keys dropped; errors {a:
                        // "x", b: "y"} give "x\ny\n" in map order.
                        StringBuilder stringBuilder = new StringBuilder();
                        Map<String, String> errors = serviceResponse.getErrors();
                        for (String key : errors.keySet()) {
                            stringBuilder.append(errors.get(key)).append("\n");
                        }
                        showToast(stringBuilder.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                showToast(t.getMessage());
            }
        });
    }

    private void showDriver(Coordinate coordinate) {
        // Latitude and longitude arrive as strings; Double.valueOf throws NumberFormatException on
        // text that is not a number.
        LatLng driverPin = new LatLng(Double.valueOf(coordinate.getLat()), Double.valueOf(coordinate.getLng()));
        Marker driverMarker = mMap.addMarker(new MarkerOptions().position(driverPin));
        driverMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin2));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(driverPin));
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // Placed at the bottom of the screen, lifted 100 pixels from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }
}
