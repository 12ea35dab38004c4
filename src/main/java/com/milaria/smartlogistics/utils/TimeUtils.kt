/*
 * Formats and parses times with SimpleDateFormat, reads the clock and truncates a Calendar to
 * midnight.
 */
package com.milaria.smartlogistics.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * A new SimpleDateFormat is made on each call because the class isn't thread-safe, so nothing
     * is shared; the default locale and time zone apply.
     */
    fun millis2String(millis: Long, pattern: String = DEFAULT_PATTERN): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(millis)

    /**
     * -1 when the text does not parse.
     */
    fun string2Millis(time: String, pattern: String = DEFAULT_PATTERN): Long =
        try {
            // A null parse result or any exception, such as one from a bad pattern, gives -1.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: -1L
        } catch (e: Exception) {
            -1L
        }

    fun getCurrentTimeMills(): Long = System.currentTimeMillis()

    /**
     * Sets the calendar to the start of its day.
     */
    fun ofTimeZero(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
