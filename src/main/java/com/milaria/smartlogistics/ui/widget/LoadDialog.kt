package com.milaria.smartlogistics.ui.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.milaria.smartlogistics.databinding.DialogProgressBinding
import com.milaria.smartlogistics.utils.loge

/**
 * 加载弹窗
 *
 * One instance is kept per screen and shown/dismissed as loading starts and ends, so show() while
 * it is showing only updates the message, and dismiss() while it is not showing does nothing.
 */
class LoadDialog : DialogFragment() {

    private var mViewBinding: DialogProgressBinding? = null

    private var message: String? = null

    /**
     * Whether show() was called without a dismiss() after it; set at once, while the fragment
     * transaction that adds the dialog may still be pending.
     */
    private var isShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An instance re-created by the fragment manager (after a configuration change) is not the
        // one the screen holds, so nothing would ever dismiss it.
        if (savedInstanceState != null && !isShowing) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.run {
            // The feature request must come before the dialog's content is set, which here happens
            // after onCreateView returns.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
        return DialogProgressBinding.inflate(inflater, container, false).also {
            mViewBinding = it
            // Applies a message given to show() before this view existed.
            showMessage()
        }.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    /**
     * The back key still cancels the dialog. Clearing the flag lets the next show() add it again
     * rather than only change the text.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isShowing = false
    }

    fun show(manager: FragmentManager, tag: String?, message: String) {
        this.message = message
        if (isShowing) {
            // Only the text changes here; manager and tag are ignored while the dialog is showing.
            showMessage()
            return
        }
        // Once state is saved, committing the show would throw. The dialog is skipped, but the
        // message is kept for the next show.
        if (manager.isStateSaved) return
        try {
            // The flag is set before the transaction runs, so a second call straight after updates
            // the message instead of adding a second dialog.
            isShowing = true
            show(manager, tag)
        } catch (e: Exception) {
            isShowing = false
            e.loge()
        }
    }

    override fun dismiss() {
        if (!isShowing) return
        isShowing = false
        try {
            // Allowing state loss: loading may end while the screen is in the background.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.loge()
        }
    }

    private fun showMessage() {
        mViewBinding?.tvMessage?.run {
            text = message
            // A null or empty message hides the text line altogether.
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
