package com.milaria.smartlogistics.ui.widget.datepicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.milaria.smartlogistics.databinding.DialogDatePickerBinding
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.singleClick

/**
 * 日期时间选择弹窗
 *
 * A bottom dialog with year/month/day/hour/minute wheels limited to [minMillis, maxMillis]. The
 * confirm button hands the picked time (start of the minute) to the callback and closes the
 * dialog; cancel only closes it.
 */
class MDatePicker(
    context: Context,
    minMillis: Long,
    maxMillis: Long
) : Dialog(context) {

    private val mViewBinding: DialogDatePickerBinding =
        DialogDatePickerBinding.inflate(LayoutInflater.from(context))

    private var callback: ((Long) -> Unit)? = null

    /**
     * Must come after mViewBinding, which it reads when built.
     */
    private val wheels: DateTimeWheels = mViewBinding.run {
        DateTimeWheels(dpvYear, dpvMonth, dpvDay, dpvHour, dpvMinute, minMillis, maxMillis) {
            // Keeps the header text in step while the user moves the wheels.
            showSelectedTime(it)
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
        mViewBinding.btCancel.singleClick {
            dismiss()
        }
        mViewBinding.tvConfirm.singleClick {
            // With no callback set, confirm only closes the dialog.
            dismiss()
            callback?.invoke(wheels.timeInMillis)
        }
    }

    fun setTvTitle(title: String) {
        mViewBinding.tvTitle.text = title
    }

    /**
     * Whether each wheel wraps around from its last value to its first.
     */
    fun setScrollLoop(isLoop: Boolean) {
        wheels.setScrollLoop(isLoop)
    }

    /**
     * Called with the picked time when the user confirms.
     */
    fun setCallback(callback: (Long) -> Unit) {
        this.callback = callback
    }

    /**
     * Shows the dialog on the given time (brought into range).
     */
    fun show(timeMillis: Long) {
        wheels.setTime(timeMillis)
        // setTime doesn't report the time, so the header is set here from the clamped value.
        showSelectedTime(wheels.timeInMillis)
        show()
    }

    private fun showSelectedTime(timeMillis: Long) {
        mViewBinding.tvSelectedTime.text = TimeUtils.millis2String(timeMillis, "yyyy-MM-dd HH:mm")
    }
}
