// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
