/*
 * Stand-in for AMap's com.amap.api.maps.AMap (the AMap SDK is not served here).
 * The map model behind a MapView/TextureMapView. It does not draw tiles: it keeps the camera, the
 * markers and the polylines the code gives it, so a screen's map state can be read back
 * (getMarkers, getPolylines, getCameraPosition) and a marker tap can be played (performMarkerClick).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap implements Marker.Owner, Polyline.Owner {
    /** Returns true when the tap was handled. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    static final float DEFAULT_ZOOM = 10f;
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraPosition cameraPosition;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private final Runnable onChange;

    AMap(CameraPosition initial, Runnable onChange) {
        this.cameraPosition = initial != null ? initial
                : new CameraPosition(new LatLng(39.90923, 116.397428), DEFAULT_ZOOM, 0f, 0f);
        this.onChange = onChange;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        if (next == null) return;
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        changed();
    }

    /** No animation here: the camera lands at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /** The markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The polylines now on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** Plays a tap on a marker that is on this map; returns whether the listener handled it. */
    public boolean performMarkerClick(Marker marker) {
        if (marker == null || !markers.contains(marker)) return false;
        // A false return sets off no default action here, while AMap would then show the marker's
        // info window.
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        if (markers.remove(marker)) changed();
    }

    @Override
    public void onPolylineRemoved(Polyline polyline) {
        if (polylines.remove(polyline)) changed();
    }

    /**
     * Package-private here, though AMap's clear() is public.
     */
    void clear() {
        for (Marker marker : new ArrayList<>(markers)) marker.remove();
        for (Polyline polyline : new ArrayList<>(polylines)) polyline.remove();
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
        changed();
    }

    private void changed() {
        if (onChange != null) onChange.run();
    }
}
