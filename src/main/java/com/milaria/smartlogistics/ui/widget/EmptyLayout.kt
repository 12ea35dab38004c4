package com.milaria.smartlogistics.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.LayoutEmptyBinding
import com.milaria.smartlogistics.utils.singleClick

/**
 * 空布局 / 错误布局
 *
 * Placed over (or beside) a list in the screens' layouts: hidden while there is content, shown with
 * an image and a message when the list is empty or failed to load. The bottom button (e.g. "添加车辆")
 * is switched separately with showBottomBtn, so show/hide leave it as it is.
 *
 * Starts hidden.
 */
class EmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 加载失败
         */
        const val TYPE_ERROR = 1

        /**
         * 网络异常
         */
        const val TYPE_NO_NETWORK = 2

        /**
         * 暂无数据
         */
        const val TYPE_EMPTY = 3
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and nothing else adds them.
     */
    private val mViewBinding: LayoutEmptyBinding =
        LayoutEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The bottom button stays hidden until showBottomBtn gives it text; show and hide never
        // touch it.
        mViewBinding.tvBottomBtn.visibility = View.GONE
        visibility = View.GONE
    }

    /**
     * Shows the state's own image and message.
     */
    fun show(type: Int = TYPE_EMPTY) {
        show(type, null)
    }

    /**
     * Shows the state's own image with the given message; a null message keeps the state's own.
     */
    fun show(type: Int, message: String?) {
        show(type, defaultImage(type), message)
    }

    /**
     * The type only picks the fallback message here; the image is always imageRes, whatever the
     * type.
     */
    fun show(type: Int, @DrawableRes imageRes: Int, message: String?) {
        mViewBinding.ivError.setImageResource(imageRes)
        mViewBinding.tvError.text = message ?: defaultMessage(type)
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Shows the bottom button with this text; null hides it.
     */
    fun showBottomBtn(text: String?) {
        if (text == null) {
            mViewBinding.tvBottomBtn.visibility = View.GONE
        } else {
            mViewBinding.tvBottomBtn.text = text
            mViewBinding.tvBottomBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Taps on the bottom button; repeated taps within 800 ms are ignored.
     */
    fun setBottomBtnListener(listener: (View) -> Unit) {
        mViewBinding.tvBottomBtn.singleClick {
            listener(it)
        }
    }

    /**
     * Any type other than the two error types, including unknown values, gets the empty-list
     * image.
     */
    @DrawableRes
    private fun defaultImage(type: Int): Int = when (type) {
        // The app has no state images of its own; the OTA module's are used.
        TYPE_ERROR, TYPE_NO_NETWORK -> R.mipmap.sdk_dftc_ota_bg_network_error
        else -> R.mipmap.sdk_dftc_ota_icon_list_empty
    }

    /**
     * Unknown types fall back to the empty message, the same as TYPE_EMPTY.
     */
    private fun defaultMessage(type: Int): String = when (type) {
        TYPE_ERROR -> "加载失败，请下拉刷新重试"
        TYPE_NO_NETWORK -> "网络异常，请检查网络后重试"
        else -> "暂无数据"
    }
}
