/*
 * Shows the result of the pre-upgrade condition check for one vehicle and lets the user either
 * start the upgrade or run the check again. On view setup it asks the activity-scoped
 * OTAUpgradeViewModel to query conditions for the VIN and coordinates from the arguments. It then
 * observes the result LiveData, refills the list behind the adapter and sets the button label. A
 * click starts the upgrade through Callback when the stored status is true; otherwise it repeats
 * the same query. The fragment must be built with newInstance so both arguments exist.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.amap.api.maps.model.LatLng
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.OTAUpgradeConditionVo
import com.milaria.smartlogistics.data.model.PreCondition
import com.milaria.smartlogistics.databinding.FragmentOtaUpgradeConfirmResultBinding
import com.milaria.smartlogistics.ui.adapter.OTAUpgradeConfirmResultAdapter
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel

class OTAUpgradeConfirmResultFragment : BaseFragment() {

    interface Callback {
        fun startUpgrade()
    }

    private var _binding: FragmentOtaUpgradeConfirmResultBinding? = null
    private val binding: FragmentOtaUpgradeConfirmResultBinding
        get() = _binding!!

    internal val mViewModel: OTAUpgradeViewModel by activityViewModels()

    internal var callback: Callback? = null

    /**
     * Read lazily on first access without locking, so it must only be touched from the main
     * thread, as initView and the click handler do.
     */
    internal val latLng: LatLng? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable(ARG_LATLNG) }
    internal val vin: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_VIN) }

    private val conditions: MutableList<PreCondition> = mutableListOf()
    /**
     * The adapter holds this same list instance, so updates must clear and add in place; assigning
     * a new list would leave the adapter showing stale rows.
     */
    private val resultAdapter: OTAUpgradeConfirmResultAdapter = OTAUpgradeConfirmResultAdapter(conditions)

    internal var otaUpgradeConditionVo: OTAUpgradeConditionVo? = null

    override fun getContentView(): View {
        _binding = FragmentOtaUpgradeConfirmResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rcvResult.adapter = resultAdapter
        // Uses !! on both arguments: a fragment created without newInstance throws here instead of
        // querying.
        mViewModel.queryPreConditionResult(
            vin!!,
            latLng!!.latitude,
            latLng!!.longitude
        )
        mViewModel.otaUpgradePreConditionResultLiveData.observe(this) {
            // Stored for every emission, not only Success, so an emission with null data resets it
            // and the next click re-queries rather than starting the upgrade.
            otaUpgradeConditionVo = it.data
            if (it is Resource.Success) {
                conditions.clear()
                conditions.addAll(it.data?.preCondition.orEmpty())
                resultAdapter.notifyDataSetChanged()
                // A status of true selects the start-upgrade label; false or null selects the
                // retry label, matching the branch taken on click.
                binding.tvUpgrade.text = if (otaUpgradeConditionVo?.status == true) {
                    "开始升级"
                } else {
                    "点击重试"
                }
            } else if (it is Resource.Error) {
                // Errors without a message show nothing; the list and label keep their previous
                // state.
                it.throwable?.message?.let { error ->
                    toast(error)
                }
            }
        }
        binding.tvUpgrade.singleClick {
            if (otaUpgradeConditionVo?.status == true) {
                callback?.startUpgrade()
            } else {
                mViewModel.queryPreConditionResult(
                    vin!!,
                    latLng!!.latitude,
                    latLng!!.longitude
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and the binding getter
        // throws if used afterwards.
        _binding = null
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    companion object {

        private const val ARG_VIN = "vin"

        private const val ARG_LATLNG = "latLng"

        fun newInstance(vin: String, latLng: LatLng): OTAUpgradeConfirmResultFragment {
            val fragment = OTAUpgradeConfirmResultFragment()
            fragment.arguments = bundleOf(
                ARG_VIN to vin,
                ARG_LATLNG to latLng
            )

            return fragment
        }

    }

}
