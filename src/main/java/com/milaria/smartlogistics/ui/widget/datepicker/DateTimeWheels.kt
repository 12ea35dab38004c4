package com.milaria.smartlogistics.ui.widget.datepicker

import java.util.Calendar
import java.util.Locale

/**
 * The year, month, day, hour and minute wheels of the date pickers, kept to a time between
 * minMillis and maxMillis: each wheel offers only the values that stay in range given the ones to
 * its left (e.g. in the last year only the months up to the last month). The time is in whole
 * minutes; a bound that falls inside a minute allows that minute.
 *
 * @param onChanged called with the new time after the user moves a wheel
 */
internal class DateTimeWheels(
    private val yearView: PickerView,
    private val monthView: PickerView,
    private val dayView: PickerView,
    private val hourView: PickerView,
    private val minuteView: PickerView,
    minMillis: Long,
    maxMillis: Long,
    private val onChanged: (Long) -> Unit
) {

    /**
     * The bounds are put in order here, so min and max given the wrong way round still make a
     * valid range.
     */
    private val minCalendar = Calendar.getInstance().apply { timeInMillis = minOf(minMillis, maxMillis) }

    private val maxCalendar = Calendar.getInstance().apply { timeInMillis = maxOf(minMillis, maxMillis) }

    private val selected = Calendar.getInstance()

    init {
        yearView.setOnSelectListener { select(Calendar.YEAR, it.toInt()) }
        // The wheel shows months 1–12, while Calendar.MONTH counts from 0.
        monthView.setOnSelectListener { select(Calendar.MONTH, it.toInt() - 1) }
        dayView.setOnSelectListener { select(Calendar.DAY_OF_MONTH, it.toInt()) }
        hourView.setOnSelectListener { select(Calendar.HOUR_OF_DAY, it.toInt()) }
        minuteView.setOnSelectListener { select(Calendar.MINUTE, it.toInt()) }
        // The wheels start on the minimum time until setTime is called; this does not call
        // onChanged.
        setTime(minCalendar.timeInMillis)
    }

    /**
     * The selected time, at the start of its minute.
     */
    val timeInMillis: Long
        get() = selected.timeInMillis

    /**
     * Moves the wheels to millis, brought into range.
     */
    fun setTime(millis: Long) {
        selected.timeInMillis = millis
        clampAndRefresh()
    }

    fun setScrollLoop(isLoop: Boolean) {
        listOf(yearView, monthView, dayView, hourView, minuteView).forEach { it.setScrollLoop(isLoop) }
    }

    private fun select(field: Int, value: Int) {
        // A snap that reports the same value again changes nothing and doesn't call onChanged.
        if (selected.get(field) == value) return
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month: 31 March -> February gives 28/29 February.
            val day = selected.get(Calendar.DAY_OF_MONTH)
            // Day 1 first, because Calendar is lenient: 31 March set straight to February would
            // roll over to early March.
            selected.set(Calendar.DAY_OF_MONTH, 1)
            selected.set(field, value)
            selected.set(Calendar.DAY_OF_MONTH, minOf(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            selected.set(field, value)
        }
        // The clamp runs before reporting, so onChanged only ever sees an in-range time. For
        // example, moving to the last year with a later month gives the maximum.
        clampAndRefresh()
        onChanged(selected.timeInMillis)
    }

    private fun clampAndRefresh() {
        selected.set(Calendar.SECOND, 0)
        selected.set(Calendar.MILLISECOND, 0)
        val min = startOfMinute(minCalendar)
        val max = startOfMinute(maxCalendar)
        if (selected.timeInMillis < min) selected.timeInMillis = min
        if (selected.timeInMillis > max) selected.timeInMillis = max
        refreshWheels()
    }

    private fun refreshWheels() {
        val year = selected.get(Calendar.YEAR)
        val month = selected.get(Calendar.MONTH)
        val day = selected.get(Calendar.DAY_OF_MONTH)
        val hour = selected.get(Calendar.HOUR_OF_DAY)

        // Each limit needs all the fields to its left to be at the bound too. The hour wheel is
        // cut only on the minimum or maximum day itself.
        val isMinYear = year == minCalendar.get(Calendar.YEAR)
        val isMaxYear = year == maxCalendar.get(Calendar.YEAR)
        val isMinMonth = isMinYear && month == minCalendar.get(Calendar.MONTH)
        val isMaxMonth = isMaxYear && month == maxCalendar.get(Calendar.MONTH)
        val isMinDay = isMinMonth && day == minCalendar.get(Calendar.DAY_OF_MONTH)
        val isMaxDay = isMaxMonth && day == maxCalendar.get(Calendar.DAY_OF_MONTH)
        val isMinHour = isMinDay && hour == minCalendar.get(Calendar.HOUR_OF_DAY)
        val isMaxHour = isMaxDay && hour == maxCalendar.get(Calendar.HOUR_OF_DAY)

        fill(yearView, minCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.YEAR), year, "%d")
        fill(
            monthView,
            if (isMinYear) minCalendar.get(Calendar.MONTH) + 1 else 1,
            if (isMaxYear) maxCalendar.get(Calendar.MONTH) + 1 else 12,
            month + 1
        )
        fill(
            dayView,
            if (isMinMonth) minCalendar.get(Calendar.DAY_OF_MONTH) else 1,
            if (isMaxMonth) maxCalendar.get(Calendar.DAY_OF_MONTH) else selected.getActualMaximum(Calendar.DAY_OF_MONTH),
            day
        )
        fill(
            hourView,
            if (isMinDay) minCalendar.get(Calendar.HOUR_OF_DAY) else 0,
            if (isMaxDay) maxCalendar.get(Calendar.HOUR_OF_DAY) else 23,
            hour
        )
        fill(
            minuteView,
            if (isMinHour) minCalendar.get(Calendar.MINUTE) else 0,
            if (isMaxHour) maxCalendar.get(Calendar.MINUTE) else 59,
            selected.get(Calendar.MINUTE)
        )
    }

    /**
     * Neither setData nor setSelected calls the select listener, so refreshing the wheels does not
     * feed back into select().
     */
    private fun fill(view: PickerView, from: Int, to: Int, value: Int, format: String = "%02d") {
        val values = (from..to).toList()
        // Locale.US keeps ASCII digits on every device. Years are not padded; the other fields use
        // two digits.
        view.setData(values.map { String.format(Locale.US, format, it) })
        // A value missing from the list (index -1) selects the first item.
        view.setSelected(values.indexOf(value).coerceAtLeast(0))
        // A wheel with a single value can't move.
        view.setCanScroll(values.size > 1)
    }

    private fun startOfMinute(calendar: Calendar): Long =
        (calendar.clone() as Calendar).apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
}
