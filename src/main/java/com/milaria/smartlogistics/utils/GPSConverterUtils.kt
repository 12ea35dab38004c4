/*
 * Shifts WGS-84 coordinates into GCJ-02 and BD-09. gps84_To_Gcj02 returns points outside a
 * latitude/longitude box unchanged. Inside the box, transformLat and transformLon compute an
 * offset from the point's distance to (35, 105), which is scaled into degrees and added.
 * gcj02_To_Bd09 rotates and stretches a GCJ-02 point in polar form and adds a fixed shift, and
 * gps84_To_bd09 chains the two. Every method takes latitude before longitude.
 */
package com.milaria.smartlogistics.utils

import com.milaria.smartlogistics.data.model.GPS
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Converts between the coordinate systems the map apps take: WGS-84 (GPS), GCJ-02 (AMap, Tencent) and BD-09 (Baidu).
 */
object GPSConverterUtils {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323
    private const val X_PI = PI * 3000.0 / 180.0

    fun gps84_To_Gcj02(lat: Double, lon: Double): GPS {
        // For example, (0, 0) has a longitude below 72.004 and comes back unchanged.
        if (outOfChina(lat, lon)) return GPS(lat, lon)
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Both offsets are divided by a latitude-dependent radius, built from A, EE and magic,
        // times PI/180, which turns them into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        dLon = (dLon * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
        return GPS(lat + dLat, lon + dLon)
    }

    fun gcj02_To_Bd09(lat: Double, lon: Double): GPS {
        // No box check applies here: for (0, 0), z is 0 and theta is 0.000003, so the result is
        // (0.006, 0.0065).
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return GPS(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    fun gps84_To_bd09(lat: Double, lon: Double): GPS {
        val gcj02 = gps84_To_Gcj02(lat, lon)
        return gcj02_To_Bd09(gcj02.lat, gcj02.lon)
    }

    private fun outOfChina(lat: Double, lon: Double): Boolean =
        lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
