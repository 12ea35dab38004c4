/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (the AMap location SDK is not served here).
 * How the client locates: the mode and whether it answers once or keeps answering.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /** The spelling of Hight_Accuracy is the one the code uses. */
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    /**
     * Stays 2000 ms: no setter, unlike AMap's setInterval.
     */
    private long interval = 2000L;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    /** Milliseconds between answers when not locating once. */
    public long getInterval() {
        return interval;
    }
}
