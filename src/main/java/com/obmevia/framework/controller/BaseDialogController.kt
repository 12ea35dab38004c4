/*
 * Builds and shows dialogs on an Activity in the SDK's dialog style: two centred confirm dialogs,
 * with and without a title, and a bottom sheet from any layout. Each method inflates a layout,
 * sets window gravity and size, calls show(), and only then fills the views, so it returns a
 * dialog that is already visible. Button clicks go to DialogButtonOnClickerListener callbacks and
 * fall back to dismissing when a listener is null.
 */
package com.obmevia.framework.controller

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.obmevia.framework.util.ScreenUtil
import com.obmevia.framework.util.utilcode.util.BarUtils
import com.obmevia.pack.R

object BaseDialogController {
    /**
     * Permission prompt with "取消" and "去授权". The right listener only dismisses, and the left
     * button dismisses by default, so neither button does more than close the dialog. The default
     * null title hides the title view.
     */
    fun showPermissionDialog(
        context: Activity,
        message: String,
        title: String? = null
    ): Dialog {
        return showCustomDialog(context, message, title, "取消", "去授权", null, object :
            DialogButtonOnClickerListener {
            override fun onClickerListener(dialog: Dialog) {
                dialog.dismiss()
            }
        })
    }

    //常用的居中的对话框样式
    fun showCustomDialog(
        context: Activity,
        message: String,
        title: String? = "温馨提醒",
        leftBtnContent: String? = "取消",
        rightBtnContent: String = "重试",
        leftOnClickListener: DialogButtonOnClickerListener? = null,
        rightOnClickListener: DialogButtonOnClickerListener? = null
    ): Dialog {
        val dialog = Dialog(context, R.style.SDKFrameworkBottomDialog)
        val view = View.inflate(context, R.layout.sdk_framework_dialog_custom, null)
        dialog.setContentView(view)
        val window = dialog.window!!
        // The attributes object is edited in place with no setAttributes call. The edits take
        // effect because show() below adds the window with these same attributes, so they must
        // stay before show().
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // The negative y moves the centred dialog up by half the status bar height. For example, a
        // 48px status bar gives y = -(48/2) = -24.
        layoutParams.y = -BarUtils.getStatusBarHeight()
            .div(2)//向上偏移半个状态栏高度
        // The width is 80% of the app width, truncated. An app width of 1080 gives 864.
        layoutParams.width = ScreenUtil.getInstance().appWidth.times(.8f).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With cancelable off, neither the back key nor outside touches close the dialog, so only
        // the buttons dismiss it.
        dialog.setCancelable(false)
        dialog.show()
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        // A null or empty title hides the title view, so the dialog shows only the message and
        // buttons.
        title?.let {
            if (it.isNotEmpty()) {
                tvTitle.text = it
                tvTitle.visibility = View.VISIBLE
            } else {
                tvTitle.text = ""
                tvTitle.visibility = View.GONE
            }
        } ?: run {
            tvTitle.text = ""
            tvTitle.visibility = View.GONE
        }
        val tvMessage: TextView = dialog.findViewById(R.id.tv_message)
        tvMessage.text = message

        val tvLeft: TextView = dialog.findViewById(R.id.tv_left)
        // The left button follows the same rule: null or an empty string hides it, leaving only
        // the right button.
        leftBtnContent?.let {
            if (it.isNotEmpty()) {
                tvLeft.text = it
                tvLeft.visibility = View.VISIBLE
            } else {
                tvLeft.text = ""
                tvLeft.visibility = View.GONE
            }
        } ?: run {
            tvLeft.text = ""
            tvLeft.visibility = View.GONE
        }
        tvLeft.setOnClickListener {
            // A null listener falls back to dismiss(). A supplied listener replaces that default,
            // so it has to dismiss the dialog itself if it should close.
            leftOnClickListener?.onClickerListener(dialog) ?: dialog.dismiss()
        }
        val tvRight: TextView = dialog.findViewById(R.id.tv_right)
        // Unlike the left button, the right one is never hidden here. An empty string just gives
        // it blank text.
        tvRight.text = rightBtnContent
        tvRight.setOnClickListener {
            rightOnClickListener?.onClickerListener(dialog) ?: dialog.dismiss()
        }
        return dialog
    }

    //常用的居中的对话框样式
    fun showNoTitleCustomDialog(
        context: Activity,
        message: String,
        leftBtnContent: String? = "取消",
        rightBtnContent: String = "重试",
        leftOnClickListener: DialogButtonOnClickerListener? = null,
        rightOnClickListener: DialogButtonOnClickerListener? = null,
        isMsgCenter: Boolean = false
    ): Dialog {
        // Same flow as showCustomDialog but with a title-less layout. Here setCancelable runs
        // before show(), and isMsgCenter can centre the message horizontally.
        val dialog = Dialog(context, R.style.SDKFrameworkBottomDialog)
        val view = View.inflate(context, R.layout.sdk_framework_dialog_custom_no_title, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.y = -BarUtils.getStatusBarHeight()
            .div(2)//向上偏移半个状态栏高度
        layoutParams.width = (ScreenUtil.getInstance().appWidth.times(0.8f)).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.show()
        val tvMessage: TextView = dialog.findViewById(R.id.tv_message)
        tvMessage.text = message
        if (isMsgCenter) {
            // This is only applied when the flag is true; otherwise the message keeps the gravity
            // from the layout.
            tvMessage.gravity = Gravity.CENTER_HORIZONTAL
        }
        val tvLeft: TextView = dialog.findViewById(R.id.tv_left)
        leftBtnContent?.let {
            if (it.isNotEmpty()) {
                tvLeft.text = it
                tvLeft.visibility = View.VISIBLE
            } else {
                tvLeft.text = ""
                tvLeft.visibility = View.GONE
            }
        } ?: run {
            tvLeft.text = ""
            tvLeft.visibility = View.GONE
        }
        tvLeft.setOnClickListener {
            leftOnClickListener?.onClickerListener(dialog) ?: dialog.dismiss()
        }
        val tvRight: TextView = dialog.findViewById(R.id.tv_right)
        tvRight.text = rightBtnContent
        tvRight.setOnClickListener {
            rightOnClickListener?.onClickerListener(dialog) ?: dialog.dismiss()
        }

        return dialog
    }

    //底部弹窗
    fun getBottomDialog(context: Activity, layoutId: Int): Dialog {
        // Bottom sheet: the caller's layout fills the width, wraps its height and sits at the
        // bottom with the menu animation style. It keeps the default cancelable behaviour and
        // wires no buttons, so the caller binds views on the returned dialog.
        val dialog = Dialog(context, R.style.SDKFrameworkBottomDialog)
        val view: View = View.inflate(context, layoutId, null)
        dialog.setContentView(view)
        val window = dialog.window!!
        window.apply {
            this.setGravity(Gravity.BOTTOM)
            this.setWindowAnimations(R.style.sdk_framework_main_menu_animStyle)
            this.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        return dialog
    }

    /**
     * One callback type serves both buttons. It receives the dialog because supplying it turns off
     * the default dismiss.
     */
    interface DialogButtonOnClickerListener {
        fun onClickerListener(dialog: Dialog)
    }
}
