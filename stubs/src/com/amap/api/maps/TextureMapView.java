/*
 * Stand-in for AMap's com.amap.api.maps.TextureMapView (the AMap SDK is not served here): the map view drawn into a TextureView (added in code).
 * A FrameLayout that keeps an AMap model (camera, markers, polylines) instead of rendering map
 * tiles; the activity/fragment lifecycle calls are forwarded to it by the code.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final MapState state;

    public TextureMapView(Context context) {
        this(context, (AMapOptions) null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = new MapState(null, this::invalidate);
    }

    public TextureMapView(Context context, AMapOptions options) {
        super(context);
        state = new MapState(options, this::invalidate);
    }

    public AMap getMap() {
        return state.map;
    }

    public void onCreate(Bundle savedInstanceState) {
        state.onCreate(savedInstanceState);
    }

    public void onResume() {
        state.resumed = true;
    }

    public void onPause() {
        state.resumed = false;
    }

    public void onDestroy() {
        state.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        state.onSaveInstanceState(outState);
    }
}
