/*
 * Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult (the AMap search SDK is not served here).
 * Forward geocoding is not used by the code; this type only appears in the listener.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    GeocodeResult() {
    }
}
