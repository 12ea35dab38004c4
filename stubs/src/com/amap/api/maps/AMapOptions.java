/*
 * Stand-in for AMap's com.amap.api.maps.AMapOptions (the AMap SDK is not served here).
 * Options a map view is built with; only the starting camera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class AMapOptions {
    private CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
