package com.obmevia.framework.util.utilcode.util

/**
 * Delegates to utilcode's BarUtils (com.blankj.utilcode.util).
 */
object BarUtils {

    /**
     * Status bar height in px.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
}
