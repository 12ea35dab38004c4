package com.obmevia.ota.utils

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar styling of the OTA pages (delegates to utilcode's BarUtils).
 */
object StatusBarUtil {

    /**
     * Makes the status bar transparent, with the page drawn behind it.
     */
    fun transparencyBar(activity: Activity) {
        // The status bar turns transparent and the page draws behind it.
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Dark status bar icons, for light page backgrounds.
     */
    fun StatusBarLightMode(activity: Activity) {
        // true asks for dark icons; false would switch back to light ones.
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
