/*
 * Part of the AMap stand-in (the AMap SDK is not served here): what MapView and TextureMapView
 * share, the AMap model and the lifecycle calls the code forwards (saved camera, destroy).
 */
package com.amap.api.maps;

import android.os.Bundle;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

final class MapState {
    private static final String KEY = "com.amap.api.maps.camera";

    final AMap map;
    boolean created;
    boolean resumed;
    boolean destroyed;

    MapState(AMapOptions options, Runnable onChange) {
        map = new AMap(options == null ? null : options.getCamera(), onChange);
    }

    void onCreate(Bundle savedInstanceState) {
        created = true;
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY);
        if (saved != null && saved.length == 5) {
            map.restoreCamera(new CameraPosition(new LatLng(saved[0], saved[1]),
                    (float) saved[2], (float) saved[3], (float) saved[4]));
        }
    }

    void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        if (outState == null || c == null || c.target == null) return;
        outState.putDoubleArray(KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    void onDestroy() {
        resumed = false;
        destroyed = true;
        map.clear();
    }
}
