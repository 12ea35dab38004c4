/*
 * Helpers for formatting times and sizes and for finding a Context's Activity.
 */
package com.obmevia.ota.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import java.text.SimpleDateFormat

/**
 * desc   : 格式化时间戳
 */
fun String.formatTime(): String {
    val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // The receiver must be epoch millis as digits; toLong throws on anything else.
    return f.format(this.toLong())
}

fun String.timestamp(): Long {
    val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Parsed in the default time zone; the result is epoch millis.
    val date = f.parse(this)
    return date.time
}

/**
 * A null receiver counts as 0, so the result is "0.00K". The input is read in K, and 1536.0 gives
 * "1.50M".
 */
fun Double?.getM(): String? {
    var v = 0.0
    if (this != null) {
        v = this
    }
    return when {
        v < 1024 -> "${String.format("%.2f", v)}K"
        v < (1024 * 1024) -> "${String.format("%.2f", (v / 1024))}M"
        else -> "${String.format("%.2f", (v / (1024 * 1024)))}G"
    }
}

fun findActivity(context: Context): Activity? {
    // Walks down the baseContext chain until it reaches an Activity or a non-wrapper.
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

fun isActivityDestroy(context: Context): Boolean {
    val a = findActivity(context)
    return a == null || a.isDestroyed || a.isFinishing
}
