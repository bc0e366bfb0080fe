// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.maps.model;

/**
 * Keeps its id and position; the icon is only drawn, so it is not kept.
 */
public class Marker {

    private final String id;
    private LatLng position;

    public Marker(String id, LatLng position) {
        this.id = id;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
    }
}
