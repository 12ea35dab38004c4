/*
 * Shows an upgrade prompt built from a VersionUpgradeInfo passed in through fragment arguments.
 * newInstance puts the info into a Bundle and onCreate reads it back. onViewCreated fills in the
 * version name and description, and hides the negative button when the upgrade is mandatory.
 * onResume sizes and dims the dialog window each time the dialog comes to the foreground. Tapping
 * the positive button dismisses the dialog and sends the same info to DownLoadFileService through
 * a started-service intent.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.screenWidth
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
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.databinding.FragmentVersionUpgradeDialogBinding
import com.milaria.smartlogistics.service.DownLoadFileService
import com.milaria.smartlogistics.utils.singleClick

class VersionUpgradeDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(upgradeInfo: VersionUpgradeInfo): VersionUpgradeDialogFragment {
            val fragment = VersionUpgradeDialogFragment()
            val bundle = Bundle()
            // The info goes into the arguments as a Serializable so it is still there if the
            // system recreates the fragment; onCreate reads it back under this key.
            bundle.putSerializable(KEY_UPGRADE_INFO, upgradeInfo)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_UPGRADE_INFO = "upgradeInfo"
    }

    private var upgradeInfo: VersionUpgradeInfo? = null
    /**
     * Inflated on first access, which happens in onCreateView; every later access reuses the same
     * binding.
     */
    private val mViewBinding by lazy {
        FragmentVersionUpgradeDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast to a nullable type leaves upgradeInfo null when the key is missing. In that
            // case onViewCreated keeps the layout's default texts and shows the negative button.
            upgradeInfo = it.getSerializable(KEY_UPGRADE_INFO) as VersionUpgradeInfo?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.let {
            // Window features must be requested before the dialog's content is set, so this has to
            // happen here rather than in onResume.
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        // Setting the fragment's own flag as well stops the back key from closing the dialog, so
        // only the two buttons can dismiss it.
        isCancelable = false
        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            // The width is 86% of the screen width, truncated: a 1080-pixel screen gives 928
            // pixels. The height follows the content.
            it.setLayout((this.screenWidth * 0.86).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            it.attributes.dimAmount = 0.6f
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        upgradeInfo?.let {
            mViewBinding.tvVersionName.text = it.versionName ?: "--"
            mViewBinding.tvNewVersionIntro.text = it.description ?: "--"
            // A null mustUpgrade counts as optional, so the negative button is hidden only when
            // the value is explicitly true.
            mViewBinding.tvDialogNegative.visibility =
                if (it.mustUpgrade == true) View.GONE else View.VISIBLE
        }
        mViewBinding.tvDialogNegative.singleClick {
            dismiss()
        }
        mViewBinding.tvDialogPositive.singleClick {
            dismiss()
            val intent = Intent().setClass(requireContext(), DownLoadFileService::class.java)
                .putExtra("service.intent.version_INFO", upgradeInfo)
            requireContext().startService(intent)
        }
    }

}
