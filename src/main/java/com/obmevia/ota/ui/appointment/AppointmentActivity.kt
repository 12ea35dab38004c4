/*
 * Lets the user pick an appointment time for an upgrade task on three wheels (a day label for
 * today or tomorrow, an hour and a minute) and submits it through AppointmentPresenter. initData
 * fills the wheel lists through initTime, then restores an earlier appointment time and reads the
 * task id and end time from the intent extras. Each wheel listener stores its value in a selected*
 * field and calls onDaySelected, onHourSelected or onMinuteSelected. Those handlers limit today's
 * hours and minutes to ones not yet passed, rebuild a timestamp and check it against taskEndTime.
 * The submit button checks the disclaimer, the end time and a five-minute lead before calling
 * applyUp, and executeSuccess closes the screen.
 */
package com.obmevia.ota.ui.appointment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.log.TLog
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.framework.util.ToastUtil
import com.obmevia.framework.util.utilcode.util.TimeUtils
import com.obmevia.framework.widget.WheelView
import com.obmevia.ota.controller.DialogController
import com.obmevia.ota.ui.disclaimer.DisclaimerActivity
import com.obmevia.ota.utils.OTAClickController
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.ota.utils.formatTime
import com.obmevia.ota.utils.timestamp
import com.obmevia.pack.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AppointmentActivity : MvpActivity(), AppointmentView {

    /**
     * The wheel fields are lateinit and are assigned in initView, so any listener or initData code
     * that runs before that throws UninitializedPropertyAccessException.
     */
    private lateinit var wvDay: WheelView
    private lateinit var wvHour: WheelView
    private lateinit var wvMinute: WheelView
    private lateinit var checkbox: CheckBox
    private lateinit var llStatement: LinearLayout

    /**
     * Always holds the tomorrow label, and holds the today label only when initTime finds hours
     * left today; onHourSelected reads a size of 1 as a list offering only tomorrow.
     */
    private val todayDayList = mutableListOf<String>()
    /**
     * The today lists start at the current hour and minute, while hourList and minuteList cover
     * the whole day. Minute entries are two-digit strings, so 5 becomes "05", which matches the
     * HH:mm text the handlers parse.
     */
    private var todayHourList = mutableListOf<Int>()
    private var todayMinuteList = mutableListOf<String>()

    private var hourList = mutableListOf<Int>()
    private var minuteList = mutableListOf<String>()

    /**
     * These hold the wheel data items themselves and are put straight into "yyyy-MM-dd HH:mm"
     * strings. Hours are Int and day and minute are String, matching the casts in the listeners.
     */
    private var selectedDay: String? = null
    private var selectedHour: Int? = null
    private var selectedMinute: String? = null
    /**
     * All three are read at construction. nowDay is never re-read, while onDaySelected and
     * onHourSelected refresh the hour and minute.
     */
    private var nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private var nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    private var nowMinute = Calendar.getInstance().get(Calendar.MINUTE)
    var dialog: Dialog? = null

    private val mPresenter: AppointmentPresenter by lazy { AppointmentPresenter(lifecycle, this) }
    /**
     * Null turns off every end-time check; initData sets it only when the extra is nonzero.
     */
    private var taskEndTime: Long? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var toastMessage: String? = null
    /**
     * The runnable reads toastMessage when it runs, not when it is posted, so the last message set
     * before it fires is the one shown.
     */
    private val mDelayedToast =
        Runnable { ToastUtil.showToast(toastMessage) }

    /**
     * A non-empty value means an existing appointment is being changed: the disclaimer row is
     * hidden, the checkbox is not required and applyUp gets 4 instead of 3.
     */
    var subscribeUpgradeTime: String? = null

    /**
     * Sets a transparent status bar with light-mode icons before the layout id is returned.
     */
    override fun getLayout(): Int {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.adk_dftc_ota_activity_appointment
    }


    override fun initView() {
        wvDay = findViewById(R.id.wvDay)
        wvHour = findViewById(R.id.wvHour)
        wvMinute = findViewById(R.id.wvMinute)
        checkbox = findViewById(R.id.checkbox)
        llStatement = findViewById(R.id.llStatement)
        // When CarInfoController.vin is null, the let yields null and the template renders it as
        // the text "null".
        findViewById<TextView?>(R.id.tvVin)?.text =
            "VIN: ${CarInfoController.vin?.let { VinUtils.getVin(it) }}"
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        wvDay.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                // Returns early on data equal to the current selection, so the same item reported
                // again rebuilds no lists and runs no end-time check.
                if (selectedDay == data) {
                    return
                }
                selectedDay = data as String
                onDaySelected()
            }
        })

        wvHour.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                if (selectedHour == data) {
                    return
                }
                selectedHour = data as Int
                onHourSelected()
            }
        })

        wvMinute.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, data: Any, position: Int) {
                if (selectedMinute == data) {
                    return
                }
                selectedMinute = data as String
                onMinuteSelected()
            }
        })

        findViewById<View>(R.id.btn).setOnClickListener {
            if (OTAClickController.isFastClick()) {
                return@setOnClickListener
            }
            // The disclaimer checkbox is required only for a new appointment.
            if (TextUtils.isEmpty(subscribeUpgradeTime)) {
                if (!checkbox.isChecked) {
                    ToastUtil.showToast("请勾选免责声明")
                    return@setOnClickListener
                }
            }
            val day = if (selectedDay == "明天") {
                nowDay + 1
            } else {
                nowDay
            }
            val year = Calendar.getInstance().get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1. The month and day are not zero-padded,
            // which the numeric pattern still parses.
            val month = Calendar.getInstance().get(Calendar.MONTH) + 1
            // SimpleDateFormat is lenient by default, so a day number past the end of the month
            // rolls over into the next month instead of failing.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$year-$month-$day $selectedHour:$selectedMinute")
            val currentTimeMillis = date.time

            // A pick past a reachable end time is snapped back to the end time inside
            // checkTaskEndTime, and the tap ends there so the user sees the adjusted wheels first.
            if (taskEndTime?.let { checkTaskEndTime(currentTimeMillis, it) } == true) {
                return@setOnClickListener
            }

            val timeMillis = System.currentTimeMillis()
            // The lead must be at least 5 * 60 * 1000 = 300000 ms. With the clock at 10:00, a
            // 10:04 pick gives 240000 ms and is refused.
            if (currentTimeMillis <= timeMillis || currentTimeMillis - timeMillis < 5 * 60 * 1000) {
                ToastUtil.showToast("预约时间与当前时间间隔不能小于 5 分钟")
                return@setOnClickListener
            }
            // The action code is 3 without an earlier appointment time and 4 with one, and the
            // epoch-millisecond string goes through formatTime.
            if (TextUtils.isEmpty(subscribeUpgradeTime)) {
                mPresenter.applyUp(3, date.time.toString().formatTime())
            } else {
                mPresenter.applyUp(4, date.time.toString().formatTime())
            }
        }

        findViewById<TextView>(R.id.tvStatement).setOnClickListener {
            // Passes the DISCLAIMER extra on as received, which is null when the launcher gave
            // none.
            DisclaimerActivity.go(
                this,
                intent.extras?.getString(DISCLAIMER)
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run first so the wheels have data and todayDayList is filled before the restore
        // below looks items up in them.
        initTime()
        subscribeUpgradeTime = intent.extras?.getString(SUBSCRIBE_UPGRADE_TIME)
        if (!TextUtils.isEmpty(subscribeUpgradeTime)) {
            // Any exception from timestamp or parsing is only logged, so the restore may stop
            // partway while the disclaimer visibility below is still set.
            try {
                val isToday = TimeUtils.isToday(subscribeUpgradeTime!!.timestamp())
                // Hour and minute are taken by formatting as HH:mm in the default time zone and
                // splitting. For "08:30" the hour becomes Int 8 and the minute stays "30",
                // matching the item types of each wheel.
                selectedHour =
                    SimpleDateFormat("HH:mm").format(Date(subscribeUpgradeTime!!.timestamp())).split(":")[0].toInt()
                selectedMinute = SimpleDateFormat("HH:mm").format(Date(subscribeUpgradeTime!!.timestamp())).split(":")[1]
                // Any time that is not today maps to the tomorrow label.
                selectedDay = if (isToday) {
                    "今天"
                } else {
                    "明天"
                }
                // Sets the day first and calls onDaySelected so the hour wheel holds that day's
                // list before the hour is looked up; onHourSelected does the same for the minute
                // list.
                wvDay.setSelectedItemPosition(todayDayList.indexOf(selectedDay!!))
                onDaySelected()
                wvHour.setSelectedItemPosition(wvHour.dataItems.indexOf(selectedHour!!))
                onHourSelected()
                wvMinute.setSelectedItemPosition(wvMinute.dataItems.indexOf(selectedMinute!!))
            } catch (e: Exception) {
                TLog.e(e.message)
            }

            llStatement.visibility = View.GONE
        } else {
            llStatement.visibility = View.VISIBLE
        }

        if (intent.extras?.getString(TASK_ID) != null) {
            mPresenter.setTaskId(intent.extras?.getString(TASK_ID)!!)
        }
        // Bundle.getLong returns 0 for a missing key, so 0 means no end time. With no extras at
        // all, null != 0L is true and taskEndTime is set to null, which has the same effect.
        if (intent.extras?.getLong(TASK_END_TIME) != 0L) {
            taskEndTime = intent.extras?.getLong(TASK_END_TIME)
        }
    }

    private fun initTime() {
        // Keeping hours above nowHour - 1 means keeping hours from nowHour on, so at 14:xx the
        // list is 14..23.
        todayHourList = (0..23).filter { it > nowHour - 1 }.toMutableList()
        hourList = (0..23).toMutableList()
        wvHour.setDataItems(todayHourList)

        // At 14:07 this gives "07".."59". It applies only while the current hour is selected.
        todayMinuteList =
            (0..59).filter { it >= nowMinute }.map { if (it.toString().length != 1) it.toString() else "0$it" }
                .toMutableList()
        minuteList = (0..59).map { if (it.toString().length != 1) it.toString() else "0$it" }.toMutableList()
        wvMinute.setDataItems(todayMinuteList)

        if (todayHourList.isNotEmpty()) {
            todayDayList.add("今天")
        } else {
            wvHour.setDataItems(hourList)
        }
        todayDayList.add("明天")
        wvDay.setDataItems(todayDayList)

        // The selection starts at the current time, which is the first entry of each today list.
        selectedDay = "今天"
        selectedHour = nowHour
        selectedMinute = if (nowMinute.toString().length != 1) nowMinute.toString() else "0$nowMinute"
    }

    // taskEndTime is in seconds; snaps the wheels back to the end time when the selection is past it
    private fun checkTaskEndTime(currentTimeMillis: Long, taskEndTime: Long): Boolean {
        // Seconds to milliseconds: 3600 becomes 3600000.
        val endTime = taskEndTime * 1000
        // An end time outside the window skips the check and returns false.
        if (isEffectiveTime(endTime)) {
            if (currentTimeMillis > endTime) {
                val isToday = TimeUtils.isToday(endTime)
                val hour = SimpleDateFormat("HH").format(Date(endTime))
                val minute = SimpleDateFormat("mm").format(Date(endTime))
                selectedHour = hour.toInt()
                selectedMinute = if (minute.length == 1) {
                    "0$minute"
                } else {
                    minute
                }
                selectedDay = if (isToday) {
                    "今天"
                } else {
                    "明天"
                }
                // Applies the snapped values in the same order as initData. The nested
                // onDaySelected and onHourSelected calls check again, but the rebuilt time drops
                // seconds and so is at or below endTime, which ends the recursion.
                wvDay.setSelectedItemPosition(wvDay.dataItems.indexOf(selectedDay!!))
                onDaySelected()
                wvHour.setSelectedItemPosition(wvHour.dataItems.indexOf(selectedHour!!))
                onHourSelected()
                wvMinute.setSelectedItemPosition(wvMinute.dataItems.indexOf(selectedMinute!!))

                // Removing the pending runnable before posting means repeated snaps within 500 ms
                // show one toast, with the latest message.
                mHandler.removeCallbacks(mDelayedToast)
                toastMessage = "预约时间不能超过${if (isToday) "今天" else "明天"} ${hour}:${minute}"
                mHandler.postDelayed(mDelayedToast, 500)
                return true
            }
        }
        return false
    }

    private fun onDaySelected() {
        // Tomorrow offers the full day, and the earlier hour and minute positions are kept.
        if (selectedDay == "明天") {
            wvHour.setDataItems(hourList)
            wvHour.setSelectedItemPosition(hourList.indexOf(selectedHour))
            wvMinute.setDataItems(minuteList)
            wvMinute.setSelectedItemPosition(minuteList.indexOf(selectedMinute))
        } else {
            // For today the clock is read again and the lists are rebuilt. A selected hour no
            // longer in the list falls back to index 0, the current hour.
            nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            nowMinute = Calendar.getInstance().get(Calendar.MINUTE)
            todayHourList = (0..23).filter { it > nowHour - 1 }.toMutableList()
            todayMinuteList =
                (0..59).filter { it >= nowMinute }.map { if (it.toString().length != 1) it.toString() else "0$it" }
                    .toMutableList()
            wvHour.setDataItems(todayHourList)
            val indexOf = todayHourList.indexOf(selectedHour)
            wvHour.setSelectedItemPosition(if (indexOf == -1) 0 else indexOf)
            // Minutes are limited only when the hour wheel is on its first item, the current hour;
            // otherwise the minute wheel keeps its previous list.
            if (wvHour.selectedItemPosition == 0) {
                wvMinute.setDataItems(todayMinuteList)
                val indexOfMinute = todayMinuteList.indexOf(selectedMinute)
                wvMinute.setSelectedItemPosition(if (indexOfMinute == -1) 0 else indexOfMinute)
            }
        }
        val day = if (selectedDay == "明天") {
            nowDay + 1
        } else {
            nowDay
        }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val timeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$year-$month-$day $selectedHour:$selectedMinute").time
        // The result is ignored here, because any snap and toast already happen inside
        // checkTaskEndTime.
        taskEndTime?.let {
            checkTaskEndTime(timeMillis, it)
        }
    }

    private fun onHourSelected() {
        nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        nowMinute = Calendar.getInstance().get(Calendar.MINUTE)
        // Limits minutes when the current hour is chosen on today, or when todayDayList holds only
        // the tomorrow label.
        if ((selectedDay == "今天" || todayDayList.size == 1) && selectedHour == nowHour) {
            todayMinuteList =
                (0..59).filter { it >= nowMinute }.map { if (it.toString().length != 1) it.toString() else "0$it" }
                    .toMutableList()
            wvMinute.setDataItems(todayMinuteList)
            val indexOfMinute = todayMinuteList.indexOf(selectedMinute)
            wvMinute.setSelectedItemPosition(if (indexOfMinute == -1) 0 else indexOfMinute)
        } else {
            wvMinute.setDataItems(minuteList)
            wvMinute.setSelectedItemPosition(minuteList.indexOf(selectedMinute))
        }
        val day = if (selectedDay == "明天") {
            nowDay + 1
        } else {
            nowDay
        }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val timeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$year-$month-$day $selectedHour:$selectedMinute").time
        taskEndTime?.let {
            checkTaskEndTime(timeMillis, it)
        }
    }

    private fun onMinuteSelected() {
        // A minute change only rebuilds the timestamp and checks the end time; no list changes.
        val day = if (selectedDay == "明天") {
            nowDay + 1
        } else {
            nowDay
        }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val timeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$year-$month-$day $selectedHour:$selectedMinute").time
        taskEndTime?.let {
            checkTaskEndTime(timeMillis, it)
        }
    }

    companion object {
        const val TASK_ID = "taskId"
        const val DISCLAIMER = "disclaimer"
        const val SUBSCRIBE_UPGRADE_TIME = "subscribeUpgradeTime"
        const val TASK_END_TIME = "taskEndTime"

        /**
         * TASK_ID is always written, even as null. The other extras are written only when
         * non-null, so initData sees missing keys and getLong's default of 0.
         */
        fun go(
            context: Context,
            taskId: String?,
            disclaimer: String?,
            subscribeUpgradeTime: String? = null,
            taskEndTime: Long? = null
        ) {
            val intent = Intent(context, AppointmentActivity::class.java)
            intent.putExtra(TASK_ID, taskId)
            if (null != disclaimer) intent.putExtra(DISCLAIMER, disclaimer)
            if (null != subscribeUpgradeTime) {
                intent.putExtra(SUBSCRIBE_UPGRADE_TIME, subscribeUpgradeTime)
            }
            if (null != taskEndTime) {
                intent.putExtra(TASK_END_TIME, taskEndTime)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Called when the presenter reports success, and closes the screen.
     */
    override fun executeSuccess() {
        finish()
    }

    override fun showLoading() {
        // One dialog is created lazily and then shown again on later calls.
        if (null == dialog) {
            dialog = DialogController.showTipDialog(this)
        } else {
            dialog!!.show()
        }
    }

    override fun hideLoading() {
        if (null != dialog)
            dialog!!.dismiss()
    }

    // true when the time lies between the start of today and the end of tomorrow
    private fun isEffectiveTime(effectiveTimeInMillis: Long): Boolean {
        // The window is today's start plus 2 * 86400000 = 172800000 ms.
        val currentTimeMillis = getWeeOfToday()
        return (currentTimeMillis <= effectiveTimeInMillis
                && effectiveTimeInMillis <= currentTimeMillis + 24 * 60 * 60 * 1000 + 24 * 60 * 60 * 1000)
    }

    /**
     * Builds local midnight today by zeroing the hour, minute, second and millisecond fields of
     * the current Calendar.
     */
    private fun getWeeOfToday(): Long =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
}
