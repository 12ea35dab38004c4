/*
 * Shows the outcome of an OTA upgrade in a dialog that cannot be cancelled. newInstance stores the
 * result flag in the arguments, and onViewCreated reads it to choose success or failure content.
 * On failure, tvConnect opens a CommonDialog whose positive button starts the phone dialer.
 * onResume sizes and dims the window each time the dialog comes to the front, and tvConfirm is the
 * only control that closes it.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.screenWidth
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.databinding.FragmentOtaUpgradeResultBinding
import com.milaria.smartlogistics.utils.singleClick

class OTAUpgradeResultDialogFragment : DialogFragment() {
    private var _binding: FragmentOtaUpgradeResultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtaUpgradeResultBinding.inflate(layoutInflater)
        dialog?.run {
            // Removes the dialog's title bar; the call is skipped when no dialog exists yet.
            window?.requestFeature(STYLE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        // Sets the fragment-level flag as well as the dialog's own flags, so back presses and
        // outside touches never dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.run {
            val attributes = attributes
            attributes.dimAmount = 0.6f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Width is 78% of the screen and truncated, so 1080 px gives 842 px; -2 is
            // WRAP_CONTENT, so the height follows the layout.
            setLayout((this@OTAUpgradeResultDialogFragment.screenWidth * 0.78).toInt(), -2)
            // A transparent window background lets the inflated layout's own background set the
            // dialog's visible shape.
            setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a false flag both fall into the failure branch.
        if (arguments?.getBoolean(ARG_RESULT) == true) {
            binding.run {
                ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_success)
                tvUpgradeResult.text = "发动机远程软件升级完成"
                tvConnect.visibility = View.GONE
            }
        } else {
            binding.run {
                tvConnect.visibility = View.VISIBLE
                tvUpgradeResult.text = "OTA升级失败，请联系客服"
                ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_failure)
            }
        }
        binding.run {
            tvConnect.singleClick {
                // Shown on childFragmentManager, so the confirm dialog belongs to this dialog;
                // showNow adds it at once instead of queueing the transaction.
                CommonDialog.create().setMessage("400-555-0100")
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveText("拨打").setPositiveClickListener(object :
                        CommonDialog.ClickEvent {
                        override fun onClickEvent() {
                            val intent = Intent()
                            val phoneNum = "400-555-0100"
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call.
                            intent.action = Intent.ACTION_DIAL
                            intent.data = Uri.parse("tel:$phoneNum")
                            startActivity(intent)
                        }
                    }).showNow(childFragmentManager, "callDialog")
            }
            tvConfirm.singleClick {
                dismiss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the dialog does not hold views after they are destroyed.
        _binding = null
    }
    companion object {
        private const val ARG_RESULT = "result"
        /**
         * Passes the result through arguments so it survives re-creation of the fragment.
         */
        fun newInstance(result: Boolean) = OTAUpgradeResultDialogFragment().apply {
            arguments = bundleOf(ARG_RESULT to result)
        }
    }
}
