/*
 * Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (the AMap search SDK is not served here).
 * There is no address service here: getFromLocationAsyn answers the listener on the main thread with
 * an address made from the coordinates themselves, e.g. "30.513737°N, 114.159324°E", and code 1000
 * (success). A query without a point is answered with a null result and code 3001 (bad parameter).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    static final int CODE_SUCCESS = 1000;
    static final int CODE_INVALID_PARAMETER = 3001;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(() -> {
            OnGeocodeSearchListener l = listener;
            if (l == null) return;
            LatLonPoint p = query == null ? null : query.getPoint();
            if (p == null) {
                l.onRegeocodeSearched(null, CODE_INVALID_PARAMETER);
            } else {
                l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(describe(p))), CODE_SUCCESS);
            }
        });
    }

    static String describe(LatLonPoint p) {
        double lat = p.getLatitude();
        double lng = p.getLongitude();
        return String.format(Locale.ROOT, "%.6f°%s, %.6f°%s",
                Math.abs(lat), lat >= 0 ? "N" : "S", Math.abs(lng), lng >= 0 ? "E" : "W");
    }
}
