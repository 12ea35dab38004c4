/*
 * Shows the details of a pending OTA task and passes the user's confirmation to the host.
 * newInstance stores the task as a Parcelable argument. initView formats the engine serial, VIN,
 * current version and target version as bullet lines, and shows the upgrade reason. The confirm
 * button forwards to Callback.confirmUpgrade. The activity-scoped view model is only handed to the
 * base class through getViewModel.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.milaria.smartlogistics.data.model.OTATaskVo
import com.milaria.smartlogistics.databinding.FragmentOtaUpgradeInfoBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel

class OTAUpgradeInfoFragment : BaseFragment() {

    interface Callback {
        fun confirmUpgrade()
    }

    private var _binding: FragmentOtaUpgradeInfoBinding? = null
    private val binding: FragmentOtaUpgradeInfoBinding
        get() = _binding!!

    internal var callback: Callback? = null

    private val mViewModel: OTAUpgradeViewModel by activityViewModels()

    /**
     * Null when the argument is absent; then initView leaves both text views as the layout defines
     * them.
     */
    private val otaTaskVo: OTATaskVo? by lazy {
        arguments?.getParcelable(ARG_UPGRADE_INFO)
    }

    override fun getContentView(): View {
        _binding = FragmentOtaUpgradeInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        otaTaskVo?.let {
            // Each field goes on its own bullet line, joined with newline characters and no
            // trailing newline after the target version.
            val sb = StringBuilder()
            sb.append("· 发动机序列号：${it.esn}")
                .append("\n")
                .append("· VIN：${it.vin}")
                .append("\n")
                .append("· 当前软件版本：${it.ver}")
                .append("\n")
                .append("· 待升级软件版本：${it.newver}")
            binding.tvVehicleInfo.text = sb.toString()
            binding.tvUpgradeReason.text = it.reason
        }
        binding.tvConfirmUpgrade.singleClick {
            // Does nothing unless the host has called setCallback first, since the callback is
            // nullable and never set elsewhere.
            callback?.confirmUpgrade()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment instance outlives its view; any later binding
        // access throws.
        _binding = null
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object {

        private const val ARG_UPGRADE_INFO = "upgradeInfo"

        fun newInstance(otaTaskVo: OTATaskVo): OTAUpgradeInfoFragment {
            val fragment = OTAUpgradeInfoFragment()
            fragment.arguments = bundleOf(ARG_UPGRADE_INFO to otaTaskVo)
            return fragment
        }

    }

}
