package com.milaria.smartlogistics.ui.widget.datepicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.DialogDrivingTrackDatePickerBinding
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast

/**
 * 行驶轨迹时间段选择弹窗
 *
 * A bottom dialog for a start and an end time, both within [minMillis, maxMillis]. The two times
 * are shown at the top; tapping one puts it on the wheels for editing. Confirm hands both to the
 * callback and closes the dialog, unless the start is after the end.
 */
class DrivingTrackDatePicker(
    context: Context,
    minMillis: Long,
    private val maxMillis: Long
) : Dialog(context) {

    interface Callback {
        fun onTimeSelected(startMillis: Long, endMillis: Long)
    }

    private val mViewBinding: DialogDrivingTrackDatePickerBinding =
        DialogDrivingTrackDatePickerBinding.inflate(LayoutInflater.from(context))

    private var callback: Callback? = null

    /**
     * These hold only until show() sets both through the wheels.
     */
    private var startMillis = minMillis

    private var endMillis = maxMillis

    /**
     * Whether the wheels show the start time (else the end time).
     */
    private var isEditingStart = true

    /**
     * Must come after mViewBinding, which it reads when built.
     */
    private val wheels: DateTimeWheels = mViewBinding.run {
        DateTimeWheels(dpvYear, dpvMonth, dpvDay, dpvHour, dpvMinute, minMillis, maxMillis) {
            // Wheel moves change only the time being edited; the other stays as it was.
            if (isEditingStart) startMillis = it else endMillis = it
            showTimes()
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mViewBinding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mViewBinding.tvStartTime.singleClick {
            edit(true)
        }
        mViewBinding.tvEndTime.singleClick {
            edit(false)
        }
        mViewBinding.tvCancel.singleClick {
            dismiss()
        }
        mViewBinding.tvConfirm.singleClick {
            // An equal start and end is accepted.
            if (startMillis > endMillis) {
                toast("开始时间不能晚于结束时间")
                return@singleClick
            }
            // The dialog closes before the callback runs; with no callback set, confirm only
            // closes it.
            dismiss()
            callback?.onTimeSelected(startMillis, endMillis)
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Whether each wheel wraps around from its last value to its first.
     */
    fun setScrollLoop(isLoop: Boolean) {
        wheels.setScrollLoop(isLoop)
    }

    /**
     * Shows the dialog with startMillis as the start and the latest allowed time as the end, the
     * start being on the wheels.
     */
    fun show(startMillis: Long) {
        // Both times pass through the wheels so they are clamped and cut to the whole minute. The
        // end is maxMillis at the start of its minute.
        wheels.setTime(startMillis)
        this.startMillis = wheels.timeInMillis
        wheels.setTime(maxMillis)
        this.endMillis = wheels.timeInMillis
        // The wheels were last set to the end, so this puts the start back on them.
        edit(true)
        show()
    }

    private fun edit(isStart: Boolean) {
        isEditingStart = isStart
        // setTime doesn't call onChanged, so switching between the two times never changes either
        // of them.
        wheels.setTime(if (isStart) startMillis else endMillis)
        showTimes()
    }

    private fun showTimes() {
        mViewBinding.tvStartTime.text = "开始时间\n${TimeUtils.millis2String(startMillis, "yyyy-MM-dd HH:mm")}"
        mViewBinding.tvEndTime.text = "结束时间\n${TimeUtils.millis2String(endMillis, "yyyy-MM-dd HH:mm")}"
        val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val normalColor = ContextCompat.getColor(context, R.color.textMinor)
        mViewBinding.tvStartTime.setTextColor(if (isEditingStart) selectedColor else normalColor)
        mViewBinding.tvEndTime.setTextColor(if (isEditingStart) normalColor else selectedColor)
    }
}
