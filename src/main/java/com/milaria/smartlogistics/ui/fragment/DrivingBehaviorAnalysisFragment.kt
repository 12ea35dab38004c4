/*
 * Shows a driving-behaviour summary for one vehicle (`vin`) over one period (`timeType`), both
 * read lazily from the arguments that `newInstance` puts in the bundle. `initView` asks the
 * ViewModel to load the overview, observes its LiveData and passes each result to `fillData`.
 * `fillData` writes every figure, using "--" for missing values, and sets the click handlers that
 * open the journey and track screens. Which widgets are visible depends on `timeType` and on the
 * stored default vehicle type.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.DrivingBehaviorOverviewVo
import com.milaria.smartlogistics.data.model.convertToTrackDetail
import com.milaria.smartlogistics.databinding.FragmentDrivingBehaviorAnalysisBinding
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisJourneyActivity
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisTrackActivity
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates `Hilt_DrivingBehaviorAnalysisFragment` as a subclass of `BaseFragment`, so this
 * class extends the generated name instead of `BaseFragment` itself.
 */
@AndroidEntryPoint(BaseFragment::class)
class DrivingBehaviorAnalysisFragment : Hilt_DrivingBehaviorAnalysisFragment() {

    private val mViewBinding by lazy { FragmentDrivingBehaviorAnalysisBinding.inflate(layoutInflater) }
    private val mViewModel: DrivingBehaviorAnalysisViewModel by viewModels()
    /**
     * The `!!` throws on first access if the fragment was built without the bundle from
     * `newInstance`; the value is a String because `newInstance` calls `toString` on the Int.
     */
    private val timeType by lazy { arguments?.getString(ARG_TYPE)!! }
    private val vin by lazy { arguments?.getString(ARG_VIN)!! }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The load request comes before the observer is added, but LiveData hands its latest
        // stored value to an observer once it is active, so a result set early is still rendered.
        mViewModel.getDrivingBehaviorOverview(timeType, vin)
        mViewModel.drivingBehaviorOverViewLiveData.observe(this) {
            fillData(it.data)
        }
        // Exactly one of these two is shown: `newInstance(0, vin)` gives "0", which shows the
        // track link and hides the trip-count group, and any other value does the reverse.
        mViewBinding.tvDrivingTrack.visibility = if (timeType == "0") View.VISIBLE else View.GONE
        mViewBinding.groupSingleMillage.visibility = if (timeType != "0") View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the space of the fuel icon, label and value, so the
        // layout does not shift for vehicle type "1".
        mViewBinding.ivAverageFuelConsumption.visibility =
            if (DataStoreHelper.getDefaultVehicleType() == "1") View.INVISIBLE else View.VISIBLE
        mViewBinding.tvAverageFuelConsumption.visibility =
            if (DataStoreHelper.getDefaultVehicleType() == "1") View.INVISIBLE else View.VISIBLE
        mViewBinding.tvAverageFuelConsumptionValue.visibility =
            if (DataStoreHelper.getDefaultVehicleType() == "1") View.INVISIBLE else View.VISIBLE
    }

    /**
     * A null `data` or a null field falls back to "--" with the unit still added, so a missing
     * mileage shows as "--km".
     */
    private fun fillData(data: DrivingBehaviorOverviewVo?) {
        val beginTime = data?.beginTime?.run {
            TimeUtils.millis2String(this, "MM-dd HH:mm")
        } ?: "--"
        val endTime = data?.endTime?.run {
            TimeUtils.millis2String(this, "MM-dd HH:mm")
        } ?: "--"
        mViewBinding.tvDate.text = "$beginTime 至 $endTime"
        mViewBinding.tvDrivingTimeValue.text = "${data?.olineTime ?: "--"}h"
        mViewBinding.tvDrivingMillageValue.text = "${data?.mileage ?: "--"}km"
        mViewBinding.tvAverageSpeedValue.text = "${data?.avgSpeed ?: "--"}km/h"
        mViewBinding.tvAverageFuelConsumptionValue.text = "${data?.oilPer ?: "--"}L/100km"
        mViewBinding.tvSingleMillageValue.text = "${data?.total ?: "--"}次"
        // The trailing arrow icon is shown only when `total` is present.
        mViewBinding.tvSingleMillageValue.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (data?.total == null) null else ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_arrow_go
            ),
            null
        )
        // This handler is set whatever `total` is, so the journey screen opens even when the count
        // shows "--".
        mViewBinding.tvSingleMillageValue.singleClick {
            DrivingBehaviorAnalysisJourneyActivity.start(
                requireContext(),
                vin,
                timeType
            )
        }
        mViewBinding.tvDrivingTrack.singleClick {
            // With no data the tap does nothing; otherwise the overview is turned into a track
            // detail for this `vin`.
            data?.run {
                DrivingBehaviorAnalysisTrackActivity.start(
                    requireContext(),
                    convertToTrackDetail(vin)
                )
            }
        }
    }

    companion object {
        private const val ARG_TYPE = "timeType"
        private const val ARG_VIN = "vin"

        fun newInstance(timeType: Int, vin: String) =
            DrivingBehaviorAnalysisFragment().apply {
                arguments = bundleOf(
                    ARG_TYPE to timeType.toString(),
                    ARG_VIN to vin
                )
            }
    }
}
