package com.obmevia.ota.utils

import android.os.SystemClock

/**
 * Drops repeated taps: a click within MIN_CLICK_INTERVAL ms of the previous accepted one is fast.
 */
object OTAClickController {

    private const val MIN_CLICK_INTERVAL = 800L
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
