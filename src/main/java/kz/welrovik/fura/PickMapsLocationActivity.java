/*
 * Shows a map for choosing a point and returns the map's center as a Coordinate. The input extras
 * give a city, an address and optionally a saved coordinate. The camera starts on that coordinate
 * if one was given, and otherwise on a geocoded address. Geocoding runs on a worker thread while
 * the map loads asynchronously. Either may finish first, so both onMapReady and the worker's UI
 * callback try to move the camera. The picked result is wrapped with Parceler under the same
 * COORDINATE key used for input.
 */
package kz.welrovik.fura;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.skyfishjy.library.RippleBackground;

import java.io.IOException;
import java.util.List;

import kz.welrovik.fura.models.operation.Coordinate;
import kz.welrovik.fura.utility.WidgetUtility;

import org.parceler.Parcels;

public class PickMapsLocationActivity extends FragmentActivity implements OnMapReadyCallback {

    RippleBackground rippleCircle;

    private GoogleMap mMap;

    public static final String CITY = "city";
    public static final String ADDRESS = "address";
    public static final String COORDINATE = "coordinate";
    private Address searchAddress;
    private Coordinate currentCoordinate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_maps_location);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            String cityName = bundle.getString(CITY);
            String address = bundle.getString(ADDRESS);

            // A given coordinate takes priority over geocoding for where the camera starts.
            if (bundle.containsKey(COORDINATE))
                currentCoordinate = Parcels.unwrap(bundle.getParcelable(COORDINATE));

            final Geocoder coder = new Geocoder(this);

            // The lookups may wait on the network, so they run off the UI thread, and the camera
            // follows an answer that comes after the map is ready.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addressList;

                    try {
                        // Asks for one match on the city and address joined by a comma: city "A"
                        // and address "B" query "A,B".
                        addressList = coder.getFromLocationName(cityName + "," + address, 1);
                        if (addressList != null && !addressList.isEmpty())
                            searchAddress = addressList.get(0);

                        // Fall back to the city alone when the full address is not found
                        if (addressList == null || addressList.isEmpty()) {
                            List<Address> cityList = coder.getFromLocationName(cityName, 1);
                            if (cityList != null && !cityList.isEmpty())
                                searchAddress = cityList.get(0);
                        }
                    } catch (IOException e) {
                        // On an I/O failure, searchAddress keeps whatever was found before it,
                        // possibly nothing, and the camera is not moved by this thread.
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Moves the camera only if the map is already ready, because otherwise
                            // onMapReady reads searchAddress itself. It is skipped when a
                            // coordinate was given, since that position wins.
                            if (mMap != null && currentCoordinate == null && searchAddress != null)
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(
                                        new LatLng(searchAddress.getLatitude(), searchAddress.getLongitude())));
                        }
                    });
                }
            }).start();
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        this.mMap.getUiSettings().setMapToolbarEnabled(false);
        this.mMap.getUiSettings().setZoomControlsEnabled(false);

        LatLng address = null;
        // Coordinate holds latitude and longitude as strings, so they are parsed back to doubles
        // here. A given coordinate wins over the geocoded address.
        if (currentCoordinate != null)
            address = new LatLng(Double.valueOf(currentCoordinate.getLat()), Double.valueOf(currentCoordinate.getLng()));
        else if (searchAddress != null)
            address = new LatLng(searchAddress.getLatitude(), searchAddress.getLongitude());

        // Move the camera to the known location, if any
        if (address != null)
            this.mMap.moveCamera(CameraUpdateFactory.newLatLng(address));

        WidgetUtility.checkGpsEnabled(this);
    }

    public void onPickMapsLocationClick(View view) {
        // A tap while the map is still loading picks nothing.
        if (mMap == null)
            return;

        // The pick is the camera's center, so the user pans the map to the spot rather than
        // tapping it.
        LatLng pickedPoint = mMap.getCameraPosition().target;

        Coordinate coordinate = new Coordinate();
        // Stored as strings, the same form onMapReady parses when this coordinate is passed back
        // in.
        coordinate.setLat(String.valueOf(pickedPoint.latitude));
        coordinate.setLng(String.valueOf(pickedPoint.longitude));

        Intent ouput = new Intent();
        ouput.putExtra(COORDINATE, Parcels.wrap(coordinate));

        // RESULT_OK with the wrapped coordinate is the only result this screen sets itself.
        setResult(Activity.RESULT_OK, ouput);
        finish();
    }
}
