/*
 * Stand-in for AMap's com.amap.api.maps.UiSettings (the AMap SDK is not served here).
 * The map's own controls; only the zoom buttons switch.
 */
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
