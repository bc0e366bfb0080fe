// Stand-in for Google Play services, which cannot be had here: the served versions need AndroidX,
// and the map and the fused location provider live in the Play services app.

package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, ground overlays, the camera and the listeners. Having no touch, it lets tests
 * click through performMarkerClick and performMapClick.
 */
public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0));
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Marker ids are "m" and the marker's number on this map, from 0. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options.getPosition());
        markers.add(marker);
        return marker;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options.getLocation(), options.getWidth());
        groundOverlays.add(overlay);
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<GroundOverlay> getGroundOverlays() {
        return groundOverlays;
    }

    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null)
            onMapClickListener.onMapClick(latLng);
    }
}
