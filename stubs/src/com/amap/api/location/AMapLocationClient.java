/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient (the AMap location SDK is not served here).
 * This machine has no GPS, so the fix comes from settings (Java system properties):
 *   amap.location.latitude  (default 30.514092)
 *   amap.location.longitude (default 114.159320)
 *   amap.location.city      (default 武汉市)
 *   amap.location.errorCode / amap.location.errorInfo (default 0 / "success"; a non-zero code makes every fix fail)
 *   amap.location.fixMillis (default 1000): how long a fix takes; like the real SDK, startLocation() returns at once
 *   and the first answer comes later, after the screen has been laid out
 * Without ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION granted the fix fails with code 12.
 * The listener is answered on the main thread: once, or every interval until stopLocation().
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = locate();
            if (!option.isOnceLocation()) handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.postDelayed(deliver, Math.max(0, intSetting("amap.location.fixMillis", 1000)));
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The option's mode is never read here, while AMap's SDK uses it to choose between GPS and
     * network.
     */
    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("location permission not granted");
            return location;
        }
        int errorCode = intSetting("amap.location.errorCode", 0);
        if (errorCode != 0) {
            location.setErrorCode(errorCode);
            location.setErrorInfo(System.getProperty("amap.location.errorInfo", "location failed"));
            return location;
        }
        location.setLatitude(doubleSetting("amap.location.latitude", 30.514092));
        location.setLongitude(doubleSetting("amap.location.longitude", 114.159320));
        location.setCity(System.getProperty("amap.location.city", "武汉市"));
        return location;
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private static double doubleSetting(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int intSetting(String key, int fallback) {
        try {
            return Integer.parseInt(System.getProperty(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
