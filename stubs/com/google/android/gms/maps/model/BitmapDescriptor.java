// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.maps.model;

/**
 * An image for a marker or overlay; nothing is drawn, so it holds nothing.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
