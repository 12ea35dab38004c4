/*
 * Builds and shows a centered, content-sized confirm dialog with a title, a message and up to two
 * buttons. The init block inflates the layout, fills in the texts, hides any button whose text is
 * null or empty, and routes both clicks to onClick. onClick dismisses the dialog and then runs the
 * matching optional callback. The companion helpers build the dialog and show it right away.
 */
package com.obmevia.ota.ui.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.obmevia.pack.R

/**
 * The context is force-unwrapped, so a null context throws before any view is set up; the title
 * and button texts have defaults.
 */
class CommonDialog(
    context: Context?,
    title: String? = "提示",
    content: String?,
    positiveText: String? = "确定",
    negativeText: String? = "取消",
    val positiveCallback: (() -> Unit)? = null,
    val negativeCallback: (() -> Unit)? = null
) : Dialog(context!!, R.style.DFTCOTADialog), View.OnClickListener {

    init {
        setContentView(R.layout.sdk_dftc_ota_common_dialog)
        //取消按钮
        val btnCancel = findViewById<Button>(R.id.btn_cancel)
        //文字
        btnCancel.text = negativeText
        // Passing null or "" as negativeText hides Cancel, so the dialog becomes a single-button
        // alert.
        btnCancel.visibility = if (negativeText.isNullOrEmpty()) View.GONE else View.VISIBLE

        //确定按钮
        val btnOK = findViewById<Button>(R.id.btn_commit)
        btnOK.text = positiveText
        btnOK.visibility = if (positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE

        //标签
        val titleTextView = findViewById<TextView>(R.id.tvTitle)
        // 更新内容
        val contentTextView = findViewById<TextView>(R.id.tv_content)
        titleTextView.text = title
        contentTextView.text = content
        
        btnCancel.setOnClickListener(this)
        btnOK.setOnClickListener(this)
        // Runs after setContentView so the window attributes apply to the inflated layout: wrap
        // content in both directions, centered.
        setDialogSize()
    }

    /**
     * 设置dialog的大小
     */
    private fun setDialogSize() {
        // 获取Dialog布局
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    /**
     * The dialog is dismissed before the callback runs, so a callback that opens another dialog
     * does not stack on top of this one.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                dismiss()
                negativeCallback?.invoke()
            }
            R.id.btn_commit -> {
                dismiss()
                positiveCallback?.invoke()
            }
        }
    }

    companion object {
        /**
         * Accepts the same arguments as the constructor and returns the dialog already showing, so
         * the caller can dismiss it later.
         */
        fun showDialog(
            context: Context?,
            title: String? = "提示",
            content: String?,
            positiveText: String? = "确定",
            negativeText: String? = "取消",
            positiveCallback: (() -> Unit)? = null,
            negativeCallback: (() -> Unit)? = null
        ): CommonDialog {
            val dialog = CommonDialog(context, title, content, positiveText, negativeText, positiveCallback, negativeCallback)
            dialog.show()
            return dialog
        }

        fun showAlert(
            context: Context?,
            title: String? = "提示",
            content: String?,
            positiveCallback: (() -> Unit)
        ): CommonDialog {
            // The negative button text is null, so only the positive button is shown and it
            // triggers positiveCallback.
            val dialog = CommonDialog(context, title, content, "确定", null, positiveCallback, null)
            dialog.show()
            return dialog
        }
    }
}
