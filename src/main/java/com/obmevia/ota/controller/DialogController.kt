/*
 * Builds and shows dialogs for an Activity: two loading dialogs that differ only in style and
 * layout, and a message dialog with one or two buttons. Each method calls show before returning,
 * and the caller keeps the returned Dialog to dismiss it later. Every dialog is centered and then
 * moved upward by a negative y offset in its window attributes.
 */
package com.obmevia.ota.controller

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obmevia.framework.util.ScreenUtil
import com.obmevia.framework.util.utilcode.util.BarUtils
import com.obmevia.pack.R

/* 加载弹窗控制器 */
object DialogController {
    /**
     * Back press and outside touches cannot close this dialog, so the caller must dismiss it.
     */
    fun showTipDialog(context: Activity): Dialog {
        val dialog = Dialog(context, R.style.SDKCarAlbumDialog)
        val view =
            View.inflate(context, R.layout.sdk_dftc_ota_dialog_loading, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val attributes = window.attributes
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // With center gravity a negative y moves the dialog up, and integer division rounds down:
        // a 25 px status bar gives y = -12.
        attributes.y = -(statusBarHeight / 2)
        dialog.show()
        return dialog
    }

    /**
     * Same steps as showTipDialog, only with a different style and layout.
     */
    fun showCheckDialog(context: Activity): Dialog {
        val dialog = Dialog(context, R.style.SDKCheckDialog)
        val view =
            View.inflate(context, R.layout.sdk_dftc_ota_check_dialog_loading, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val attributes = window.attributes
        val statusBarHeight = BarUtils.getStatusBarHeight()
        attributes.y = -(statusBarHeight / 2)
        dialog.show()
        return dialog
    }

    /**
     * The cancelable flags are left at Dialog defaults, unlike the two loading dialogs.
     */
    fun showCustomDialog(
        context: Activity,
        message: String,
        leftBtnContent: String? = "取消",
        rightBtnContent: String = "重试",
        leftOnClickListener: DialogButtonOnClickerListener? = null,
        rightOnClickListener: DialogButtonOnClickerListener? = null
    ): Dialog {
        Log.e("cy", "showCustomDialog: $message")
        val dialog = Dialog(context, R.style.DFTCOTADialog)
        val view =
            View.inflate(context, R.layout.sdk_dftc_ota_dialog_tip, null)
        dialog.setContentView(view)
        val window = dialog.window
        window!!.setGravity(Gravity.CENTER)
        // The width is 80% of the app width, so 1080 px gives 864 px.
        window.setLayout(
            (ScreenUtil.getInstance().appWidth * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val attributes = window.attributes
        attributes.y = -ScreenUtil.getInstance().dip2px(75f)
        dialog.show()
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = message
        val tvLeft = dialog.findViewById<TextView>(R.id.tv_left)
        // A null or empty label hides the left button and clears its text.
        if (leftBtnContent != null && leftBtnContent.isNotEmpty()) {
            tvLeft.text = leftBtnContent
            tvLeft.visibility = View.VISIBLE
        } else {
            tvLeft.text = ""
            tvLeft.visibility = View.GONE
        }
        // With no listener a click only dismisses; a given listener replaces that, so it must
        // dismiss the dialog itself if needed.
        tvLeft.setOnClickListener {
            if (leftOnClickListener == null) {
                dialog.dismiss()
            } else {
                leftOnClickListener.onClickerListener(dialog)
            }
        }

        val divider = dialog.findViewById<View>(R.id.vertical_line)
        // The divider follows the left button's rule, so it shows only when two buttons are
        // visible.
        if (leftBtnContent != null && leftBtnContent.isNotEmpty()) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }
        val tvRight = dialog.findViewById<TextView>(R.id.tv_right)
        tvRight.text = rightBtnContent
        tvRight.setOnClickListener {
            if (rightOnClickListener == null) {
                dialog.dismiss()
            } else {
                rightOnClickListener.onClickerListener(dialog)
            }
        }
        return dialog
    }

    /**
     * The dialog is passed in so the handler can dismiss it.
     */
    interface DialogButtonOnClickerListener {
        fun onClickerListener(dialog: Dialog?)
    }
}
