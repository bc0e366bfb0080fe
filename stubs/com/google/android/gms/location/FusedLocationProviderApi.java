// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Answers with the position Android's LocationManager holds: the last GPS fix, else the last
 * network fix. requestLocationUpdates hands it to the listener at once; with none, nothing comes.
 */
public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null)
            listener.onLocationChanged(location);
    }
}
