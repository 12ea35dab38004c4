/*
 * Gathers device identity and state: a device id that falls back from the telephony id to the
 * Android ID to a random UUID, a display name from Bluetooth or from brand and model, and whether
 * location is on. Failed system calls are logged and replaced by fallbacks instead of being
 * thrown.
 */
package com.milaria.smartlogistics.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.milaria.smartlogistics.App

import java.util.UUID

/**
 * Falls back to the Android ID, then to a random UUID, when no device id is available.
 */
fun getIMEI(context: Context): String? {
    var deviceId: String? = null

    try {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        deviceId = telephonyManager.deviceId
    } catch (e: Exception) {
        loge(e)
    }

    if (deviceId == null || deviceId.isEmpty()) {
        // Uses the application instance, not the passed context. When both sources are empty, a
        // new UUID is made on each call, so the id does not stay the same between calls.
        deviceId = getAndroidID(App.getInstance())
        if (deviceId.isNullOrEmpty())
            deviceId = UUID.randomUUID().toString()
    }
    return deviceId
}

fun getAndroidID(context: Context): String? {
    try {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        loge(e)
        return null
    }
}

/**
 * 获取设备的名称
 */
fun getDeviceName(): String {
    try {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val deviceName = bluetoothAdapter.name
        // An empty adapter name yields "Brand-Model". A missing adapter throws, and the catch
        // returns the fixed fallback name.
        return if (deviceName.isEmpty()) ("${getBrand()}-${getModel()}") else deviceName
    } catch (e: Exception) {
        e.printStackTrace()
        return "UNKNOW_DEVICE"
    }

}

/**
 * 厂商名称
 */
fun getBrand(): String {
    return Build.BRAND
}

/**
 * 机型
 */
fun getModel(): String {
    // Strips all whitespace, so "Pixel 7 Pro" becomes "Pixel7Pro".
    return Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
}

fun isLocServiceEnable(context: Context): Boolean {
    val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnable = (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    val networkProvider = (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    return gpsEnable || networkProvider
}
