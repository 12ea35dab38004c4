package com.obmevia.framework.util

import android.content.Context

/**
 * Screen size and density of the device, read at init.
 */
class ScreenUtil private constructor() {

    /**
     * Width of the app window in px.
     */
    var appWidth: Int = 0
        private set

    private var density: Float = 1f

    fun dip2px(dp: Float): Int = (dp * density + 0.5f).toInt()

    companion object {
        private val INSTANCE = ScreenUtil()

        @JvmStatic
        fun getInstance(): ScreenUtil = INSTANCE

        @JvmStatic
        fun init(context: Context) {
            val metrics = context.resources.displayMetrics
            INSTANCE.appWidth = metrics.widthPixels
            INSTANCE.density = metrics.density
        }
    }
}
