// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.maps.model;

public class GroundOverlay {

    private final LatLng position;
    private float width;
    private boolean visible = true;

    public GroundOverlay(LatLng position, float width) {
        this.position = position;
        this.width = width;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public void setDimensions(float width) {
        this.width = width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
