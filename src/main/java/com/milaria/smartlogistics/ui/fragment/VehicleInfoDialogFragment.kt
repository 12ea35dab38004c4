/*
 * Shows a bottom sheet summarizing one vehicle that is passed in as a Parcelable argument.
 * newInstance packs the vehicle, onCreate reads it back, and onViewCreated fills the views and
 * starts a reverse geocode whose listener later writes the address. Tap handlers open the
 * driving-behavior, diagnosis or condition screens, keyed by the vehicle's vin or id. Every
 * dismissal notifies the optional callback.
 */
package com.milaria.smartlogistics.ui.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import coil.load

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.RegeocodeQuery
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.databinding.FragmentVehicleInfoDialogBinding
import com.milaria.smartlogistics.ui.activity.DrivingBehaviorAnalysisActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleConditionActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleDiagnosisActivity
import com.milaria.smartlogistics.utils.singleClick

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class VehicleInfoDialogFragment : Hilt_VehicleInfoDialogFragment() {
    /**
     * Inflated once on first access and returned as the fragment's root view, so the same binding
     * backs every view reference below.
     */
    private val mViewBinding by lazy {
        FragmentVehicleInfoDialogBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily because requireContext only works once the fragment is attached; it is first
     * touched in onViewCreated.
     */
    private val geocoderSearch by lazy {
        GeocodeSearch(requireContext())
    }

    /**
     * Assigned by the host after construction; it is not stored in the arguments, so a
     * system-recreated fragment starts with it null.
     */
    var callback: Callback? = null

    private var vehicleInfo: TSPVehicleInfoVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme
        )
        // Null when newInstance received null or when no arguments were set.
        vehicleInfo = arguments?.getParcelable(ARG_VEHICLE_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                mViewBinding.tvCurrentLocation.text =
                    "当前位置：${regeocodeResult?.regeocodeAddress?.formatAddress ?: "--"}"
            }

            // Left empty because this sheet only issues reverse lookups.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

            }
        })

        // With no vehicle info, the views keep their layout defaults and the vin and id checks
        // below make every action tap do nothing.
        vehicleInfo?.let { data ->
            val vehicle = data.vehicle
            val series = data.series
            val imgUrl = series?.seriesImg
            // The placeholder and error images are the same default car, so a null seriesImg still
            // shows a picture.
            mViewBinding.ivCar.load(imgUrl) {
                crossfade(true)
                placeholder(R.mipmap.ic_tsp_car_default)
                error(R.mipmap.ic_tsp_car_default)
            }
            mViewBinding.tvPlateNum.text = vehicle?.plateNo ?: "--"
            mViewBinding.tvVehicleTeam.text = data.fleet?.fleetName ?: "--"
            mViewBinding.tvToAuthUser.text = "被授权人：${data.auth?.sname ?: "暂无"}"
            data.location?.let {
                val latLonPoint = LatLonPoint(it.latitude!!, it.longitude!!)
                // Searches within a 50-metre radius of the point, in AMap coordinates.
                val query = RegeocodeQuery(latLonPoint, 50f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)
            }
        }

        // This action and the diagnosis action both need a vin; without one the tap is ignored and
        // the sheet stays open.
        mViewBinding.tvDrivingBehavior.singleClick {
            vehicleInfo?.vehicle?.vin?.let {
                DrivingBehaviorAnalysisActivity.start(requireContext(), it)
            }
        }
        mViewBinding.tvVehicleDiagnosis.singleClick {
            vehicleInfo?.vehicle?.vin?.let {
                TSPVehicleDiagnosisActivity.start(requireContext(), it)
            }
        }

        // Unlike the other two actions, this one is keyed by vehicleId and closes the sheet, which
        // reaches the callback through onDismiss.
        mViewBinding.tvVehicleCondition.singleClick {
            vehicleInfo?.vehicleId?.let {
                TSPVehicleConditionActivity.start(
                    requireContext(),
                    it,
                    vehicleInfo?.series?.seriesImg
                )
                dismiss()
            }
        }

        mViewBinding.ivClose.singleClick {
            dismiss()
        }
    }

    /**
     * Runs for the close button, for the condition navigation and for any other way the sheet is
     * dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDissmiss()
    }

    interface Callback {
        fun onDissmiss()
    }

    companion object {
        private const val ARG_VEHICLE_INFO = "vehicleInfo"

        /**
         * Accepts null; the sheet then shows no vehicle data.
         */
        fun newInstance(
            vehicleInfo: TSPVehicleInfoVo?
        ): VehicleInfoDialogFragment {
            val fragment = VehicleInfoDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_VEHICLE_INFO, vehicleInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
