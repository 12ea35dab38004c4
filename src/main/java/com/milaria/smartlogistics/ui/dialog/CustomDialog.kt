/*
 * Builds a confirm/cancel dialog fragment. Chained setters store its texts, listeners and cancel
 * rules, and the fragment applies them only as it runs: cancel rules in onCreateView, texts and
 * button handlers in onViewCreated, and window size and dimming in onResume. Every setter must
 * therefore be called before show(). show() adds the fragment with commitAllowingStateLoss
 * transactions. A dialog rebuilt from saved state closes itself, because none of the stored values
 * are saved.
 */
package com.milaria.smartlogistics.ui.dialog

import com.milaria.smartlogistics.utils.screenWidth
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Checkable

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.milaria.smartlogistics.databinding.DialogCustomBinding
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.loge
import com.milaria.smartlogistics.utils.setLastClickTime

/**
 * 自定义弹窗
 *
 */
class CustomDialog : DialogFragment() {

    /**
     * Callback run by one button after its click passes the 800 ms check; either button's callback
     * may be null.
     */
    interface ClickEvent {
        fun onClickEvent()
    }

    /**
     * 支持点击外部取消
     */
    private var canceledOnTouchOutside = false

    /**
     * 是否支持返回键
     */
    private var canPressBack = false

    /**
     * 确定点击事件
     */
    private var confirmClickEvent: ClickEvent? = null

    /**
     * 取消点击事件
     */
    private var cancelClickEvent: ClickEvent? = null

    /**
     * 标题
     */
    private var title: String? = null

    /**
     * 内容
     */
    private var content: String? = null

    /**
     * 取消文字
     */
    private var cancelText: String? = null

    /**
     * 确定文字
     */
    private var confirmText: String? = null

    /**
     * 是否显示取消按钮
     */
    private var isCancelButtonVisibility:Boolean = true

    /**
     * Inflated on first access from the fragment's layoutInflater and then kept, so onCreateView
     * and onViewCreated work on the same views.
     */
    private val mViewBinding: DialogCustomBinding by lazy {
        DialogCustomBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Returns a bare instance; each setter below returns this, so calls can be chained before
         * show().
         */
        fun create():CustomDialog{
            return CustomDialog()
        }

    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside:Boolean):CustomDialog{
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setCanPressBack(canPressBack:Boolean):CustomDialog{
        this.canPressBack = canPressBack
        return this
    }

    fun setConfirmClickListener(confirmClickEvent: ClickEvent):CustomDialog{
        this.confirmClickEvent = confirmClickEvent
        return this
    }

    fun setCancelClickListener(cancelClickEvent: ClickEvent):CustomDialog{
        this.cancelClickEvent = cancelClickEvent
        return this
    }

    fun setTitle(title:String):CustomDialog{
        this.title = title
        return this
    }

    fun setContent(content:String):CustomDialog{
        this.content = content
        return this
    }

    fun setCancelText(cancelText: String):CustomDialog{
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: String):CustomDialog{
        this.confirmText = confirmText
        return this
    }

    /**
     * False sets the cancel button to GONE, so it takes no space; the default is true.
     */
    fun setCancelVisibility(isVisibility: Boolean):CustomDialog{
        this.isCancelButtonVisibility = isVisibility
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (e.g. after rotation), the dialog has lost its
        // texts and listeners, which are not saved: close it rather than show buttons that
        // do nothing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            // The title feature has to be requested before the dialog gets its content view, which
            // DialogFragment sets only after onCreateView returns.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Both flags default to false, so unless the setters change them the dialog closes
            // only through its buttons.
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setCancelable(canPressBack)
        }
        // The fragment's own cancelable flag is set too, so it matches what was just put on the
        // dialog.
        setCancelable(canPressBack)
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Width is 86% of screenWidth, so 1080 gives 928.8, which toInt truncates to 928;
            // height follows the content.
            setLayout(
                (this@CustomDialog.screenWidth * 0.86).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.dimAmount = 0.6f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With a transparent window background, only the layout's own drawing is visible.
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 800ms 内的重复点击被忽略
        mViewBinding.btConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks at 1000 and 1500 ms differ by 500, so the second is ignored and the stored
            // time stays 1000; a click at 1900 ms differs by 900 and runs. A Checkable view skips
            // this check.
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                // Here the dialog is dismissed before the listener runs.
                dismiss()
                confirmClickEvent?.onClickEvent()
            }
        }
        mViewBinding.btCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.getLastClickTime() > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                dismiss()
                cancelClickEvent?.onClickEvent()
            }
        }

        // Null texts leave whatever the layout already shows.
        title?.run{
            mViewBinding.tvTitle.text = this
        }

        content?.run{
            mViewBinding.tvContent.text = this
        }

        cancelText?.run{
            mViewBinding.btCancel.text = this
        }

        confirmText?.run{
            mViewBinding.btConfirm.text = this
        }

        mViewBinding.btCancel.visibility = if (isCancelButtonVisibility) View.VISIBLE else View.GONE
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (isAdded) {
                manager.beginTransaction().show(this).commitAllowingStateLoss()
            } else {
                // When the fragment is not added, any earlier record of it is removed, then it is
                // added under the tag in a second commit; commitAllowingStateLoss does not throw
                // after the host's state is saved.
                manager.beginTransaction().remove(this).commitAllowingStateLoss()
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Exceptions from the transactions are only logged; show() does not rethrow them.
            e.loge()
        }
    }
}
