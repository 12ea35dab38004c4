package com.milaria.smartlogistics.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.milaria.smartlogistics.databinding.FragmentCommonDialogBinding
import com.milaria.smartlogistics.utils.screenWidth
import com.milaria.smartlogistics.utils.singleClick

/**
 * 通用提示弹窗
 *
 * A message with an optional title (or image above it), a positive button and a negative button
 * that only closes the dialog.
 * Built by chaining the setters on create() (each returns this) before show()/showNow(); the values
 * are read when the view is created. A button press closes the dialog first, then runs its
 * listener.
 */
class CommonDialog : DialogFragment() {

    /**
     * Callback for a button press.
     */
    interface ClickEvent {
        fun onClickEvent()
    }

    /**
     * 标题，为空时不显示
     */
    private var title: String? = null

    /**
     * 内容
     */
    private var message: CharSequence? = null

    /**
     * 内容对齐方式
     */
    private var messageGravity = Gravity.CENTER

    /**
     * 顶部图片，0 为不显示
     */
    @DrawableRes
    private var topImageRes = 0

    /**
     * 确定文字，为空时用布局中的文字
     */
    private var positiveText: String? = null

    /**
     * 取消文字，为空时用布局中的文字
     */
    private var negativeText: String? = null

    /**
     * 是否显示取消按钮
     */
    private var hasNegativeButton = true

    /**
     * When null, the positive button only closes the dialog.
     */
    private var positiveClickEvent: ClickEvent? = null

    /**
     * Inflated on first access with the fragment's layoutInflater, so it must not be read before
     * the fragment is attached.
     */
    private val mViewBinding: FragmentCommonDialogBinding by lazy {
        FragmentCommonDialogBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * No arguments bundle is used; every value lives in the fields set by the chained setters.
         */
        fun create(): CommonDialog {
            return CommonDialog()
        }
    }

    fun setTitle(title: String): CommonDialog {
        this.title = title
        return this
    }

    fun setMessage(message: CharSequence): CommonDialog {
        this.message = message
        return this
    }

    /**
     * e.g. Gravity.START for a long text, Gravity.CENTER (the default) for a phone number.
     */
    fun setMessageGravity(gravity: Int): CommonDialog {
        this.messageGravity = gravity
        return this
    }

    /**
     * An image shown above the message, in place of the title.
     */
    fun setTopImage(@DrawableRes imageRes: Int): CommonDialog {
        this.topImageRes = imageRes
        return this
    }

    fun setPositiveText(positiveText: String): CommonDialog {
        this.positiveText = positiveText
        return this
    }

    fun setNegativeText(negativeText: String): CommonDialog {
        this.negativeText = negativeText
        return this
    }

    /**
     * false leaves only the positive button, e.g. for a notice.
     */
    fun setHasNegativeButton(hasNegativeButton: Boolean): CommonDialog {
        this.hasNegativeButton = hasNegativeButton
        return this
    }

    fun setPositiveClickListener(positiveClickEvent: ClickEvent): CommonDialog {
        this.positiveClickEvent = positiveClickEvent
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (e.g. after rotation), the dialog has lost its texts
        // and listeners, which are not saved: close it rather than show an empty dialog.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment has already built its dialog by now. requestFeature must run before the
        // dialog's content is set, or the window throws.
        dialog?.run {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Only outside touches are blocked; the dialog stays cancelable, so Back still closes
            // it.
            setCanceledOnTouchOutside(false)
        }
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Width is 80% of the screen; the window's own background is cleared so the layout's
        // background shows.
        dialog?.window?.apply {
            // Example: 1080 px screen → 864 px wide; the product is truncated, not rounded.
            setLayout(
                (this@CommonDialog.screenWidth * 0.8).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.apply {
            if (topImageRes != 0) {
                // The image takes the title's place, drawn above its (possibly empty) text.
                tvDialogTitle.text = title ?: ""
                // The drawable is sized by its intrinsic bounds, placed above the text.
                tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(0, topImageRes, 0, 0)
                tvDialogTitle.visibility = View.VISIBLE
            } else if (title != null) {
                tvDialogTitle.text = title
                tvDialogTitle.visibility = View.VISIBLE
            } else {
                tvDialogTitle.visibility = View.GONE
            }

            // With no message set, the text is empty.
            tvDialogMessage.text = message
            tvDialogMessage.gravity = messageGravity

            // A null text keeps the one from the layout.
            positiveText?.let { tvDialogPositive.text = it }
            negativeText?.let { tvDialogNegative.text = it }

            // The cut line separates the two buttons, so it goes with the negative one.
            tvDialogNegative.visibility = if (hasNegativeButton) View.VISIBLE else View.GONE
            viewCutline.visibility = if (hasNegativeButton) View.VISIBLE else View.GONE

            // Repeated taps within 800 ms are ignored; the dialog is closed before the listener
            // runs, so the listener can't rely on it still showing.
            tvDialogPositive.singleClick {
                // dismissAllowingStateLoss doesn't throw when the tap lands after the state is
                // saved, where dismiss would.
                dismissAllowingStateLoss()
                positiveClickEvent?.onClickEvent()
            }
            tvDialogNegative.singleClick {
                dismissAllowingStateLoss()
            }
        }
    }
}
