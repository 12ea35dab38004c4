/*
 * Shows a payment dialog that the user cannot cancel, with two payment choices and a close button.
 * Each payment button dismisses the dialog and calls isApplicationAvailable to check that the
 * target package is installed. If it is, the button opens a fixed activity of that package through
 * an explicit component; if not, it shows a toast. onResume styles the window each time the
 * fragment resumes.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.screenWidth
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.milaria.smartlogistics.databinding.FragmentPayDialogBinding
import com.milaria.smartlogistics.utils.ToastUtils
import com.milaria.smartlogistics.utils.isApplicationAvailable
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast

/**
 * Description:  支付dialog
 *
 */
class PayDialogFragment : DialogFragment() {
    /**
     * Inflated lazily from the fragment's layoutInflater, so onCreateView returns this same view
     * tree and onViewCreated wires clicks on it.
     */
    private val mViewBinding: FragmentPayDialogBinding by lazy {
        FragmentPayDialogBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): PayDialogFragment = PayDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns off the title bar and blocks both outside touches and the back key.
        dialog?.let {
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        // DialogFragment copies its own isCancelable onto the dialog, so the flag is also set here
        // to keep the dialog's setting from being overwritten.
        isCancelable = false
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            it.window?.let { win ->
                val layoutParams = win.attributes
                layoutParams.dimAmount = 0.6f
                win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Width is 78% of the screen width, truncated: a 1080 px screen gives 1080 × 0.78
                // = 842.4, so 842 px; the height wraps the content.
                win.setLayout(this@PayDialogFragment.screenWidth
                    .toDouble().times(0.78).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // A transparent window background lets only the layout's own background show
                // around the content.
                win.setBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(requireContext(),
                        android.R.color.transparent))
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.tvAlipay.singleClick {
            // The dialog is dismissed before the target app is checked, so it closes whether or
            // not the launch happens.
            dismiss()
            if (isApplicationAvailable(requireContext(), "com.eg.android.AlipayGphone")) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)

                val cn = ComponentName("com.eg.android.AlipayGphone",
                    "com.alipay.mobile.quinox.splash.ShareDispenseActivity")
                intent.component = cn
                startActivity(intent)
            } else {
                "您没有安装支付宝，请先安装".toast()
            }
        }
        mViewBinding.tvWechatPay.singleClick {
            dismiss()
            if (isApplicationAvailable(requireContext(), "com.tencent.mm")) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Only this branch adds FLAG_ACTIVITY_NEW_TASK, so this target opens in a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                val cn = ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI")
                intent.component = cn
                startActivity(intent)
            } else {
                ToastUtils.show("您没有安装微信，请先安装")
            }
        }
        mViewBinding.ivClose.singleClick {
            // dismissAllowingStateLoss lets the close button work even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }

    }


}
