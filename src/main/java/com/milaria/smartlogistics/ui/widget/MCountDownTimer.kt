/*
 * Drives a verification-code button's countdown: construction greys the TextView and disables
 * clicks, each tick shows the whole seconds left in the highlight colour, and when the timer
 * finishes the label resets and clicks come back. The caller still has to call start().
 */
package com.milaria.smartlogistics.ui.widget

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R

class MCountDownTimer(private val mTextView: TextView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    init {
        setClickable(false)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59999 ms left shows as 59.
        val s = millisUntilFinished / 1000
        mTextView.setTextColor(ContextCompat.getColor(App.instance, R.color.textHighLight))
        mTextView.text = "(${s})s"
        mTextView.isClickable = false
    }

    override fun onFinish() {
        mTextView.text = "获取验证码"
        setClickable(true)
    }

    private fun setClickable(clickable: Boolean) {
        if (clickable) {
            mTextView.isClickable = true
            mTextView.setTextColor(ContextCompat.getColor(App.instance, R.color.textHighLight))
        } else {
            mTextView.isClickable = false
            mTextView.setTextColor(ContextCompat.getColor(App.instance, R.color.textMinor))
        }
    }
}
