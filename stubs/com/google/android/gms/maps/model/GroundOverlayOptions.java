// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.maps.model;

/**
 * Keeps the centre and width; transparency and image are only drawn.
 */
public class GroundOverlayOptions {

    private LatLng location;
    private float width;

    public GroundOverlayOptions position(LatLng location, float width) {
        this.location = location;
        this.width = width;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public float getWidth() {
        return width;
    }
}
