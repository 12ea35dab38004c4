/*
 * Stand-in for AMap's com.amap.api.maps.TextureMapView (the AMap SDK is not served here): the map view drawn into a
 * TextureView (added in code). Nothing is drawn here, so it is the MapView stand-in under its own name.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextureMapView(Context context, AMapOptions options) {
        super(context, options);
    }
}
