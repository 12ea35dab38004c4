/*
 * Logs any value's toString at info or error level under one tag.
 */
package com.milaria.smartlogistics.utils

import android.util.Log

private const val TAG = "SmartLogistics"

fun logi(msg: Any?) {
    Log.i(TAG, msg.toString())
}

/**
 * Renamed on the JVM so it does not clash with logi(Any?).
 */
@JvmName("logiSelf")
fun Any?.logi() = logi(this)

fun loge(msg: Any?) {
    Log.e(TAG, msg.toString())
}

@JvmName("logeSelf")
fun Any?.loge() = loge(this)
