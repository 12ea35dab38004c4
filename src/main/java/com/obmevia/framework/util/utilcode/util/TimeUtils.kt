package com.obmevia.framework.util.utilcode.util

/**
 * Delegates to utilcode's TimeUtils (com.blankj.utilcode.util).
 */
object TimeUtils {

    /**
     * Whether the time (epoch millis) falls on today, in the default time zone.
     */
    @JvmStatic
    fun isToday(millis: Long): Boolean = com.blankj.utilcode.util.TimeUtils.isToday(millis)

    /**
     * The time as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun millis2String(millis: Long): String = com.blankj.utilcode.util.TimeUtils.millis2String(millis)
}
