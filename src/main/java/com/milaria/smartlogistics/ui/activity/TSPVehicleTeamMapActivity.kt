/*
 * Shows one vehicle fleet on an AMap map, with a marker for each vehicle that has both
 * coordinates. The fleet comes in the launch intent and supplies the title and the first markers;
 * the refresh button reloads the list through the view model, and its LiveData result replaces
 * every marker. Tapping a marker switches the previously tapped marker back to its normal icon,
 * paints the tapped one as selected and requests that vehicle's detail, and a successful reply
 * opens a dialog whose dismissal restores the normal icon. The MapView is built in code, placed in
 * a container, and receives the activity's lifecycle calls.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.model.TSPVehicleVo
import com.milaria.smartlogistics.databinding.ActivityTspvehicleTeamMapBinding
import com.milaria.smartlogistics.ui.fragment.VehicleInfoDialogFragment
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleTeamMapViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleTeamMapActivity : Hilt_TSPVehicleTeamMapActivity() {

    private val mViewBinding by lazy {
        ActivityTspvehicleTeamMapBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View = mViewBinding.root

    private val mViewModel: TSPVehicleTeamMapViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Null when the activity is launched without the extra; then the title is empty, no markers
     * are drawn and refresh does nothing.
     */
    private val tspVehicleTeamVo: TSPVehicleTeamVo? by lazy {
        intent.getParcelableExtra(KEY_VEHICLE_TEAM_INFO)
    }

    private val centerPoint: LatLng by lazy {
        //武汉
        LatLng(30.513737, 114.159324)
    }

    /**
     * Built lazily with the camera on centerPoint at zoom 14, with no tilt or bearing; initView
     * calls onCreate on it before it is added to the layout.
     */
    private val mapView: MapView by lazy {
        //初始化MapView
        val options = AMapOptions()
        val cameraPosition = CameraPosition(centerPoint, 14f, 0f, 0f)
        options.camera(cameraPosition)
        MapView(this, options)
    }
    private val aMap: AMap by lazy {
        mapView.map
    }

    /**
     * The most recently tapped marker, so the next tap or the dialog's dismissal can restore its
     * normal icon.
     */
    private var lastMarker: Marker? = null

    /**
     * Markers currently drawn for the vehicle list, kept so that the next list update can remove
     * them from the map.
     */
    private val carMarker: MutableList<Marker> by lazy {
        mutableListOf()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.titleView.setTitle(tspVehicleTeamVo?.fleetName ?: "")

        mapView.onCreate(savedInstanceState)
        aMap.uiSettings.isZoomControlsEnabled = false
        // Order matters: the old selection is reset before the new one is painted, so tapping the
        // same marker twice still ends selected; returning true marks the click as handled.
        aMap.setOnMarkerClickListener {
            lastMarker?.setIcon(
                getMarkerDescriptor(
                    (lastMarker?.`object` as? TSPVehicleVo)?.plateNo,
                    R.mipmap.ic_vehicle_normal
                )
            )
            val selectedVo = it.`object` as? TSPVehicleVo
            // The detail request is keyed by vin, and its result arrives through
            // vehicleInfoLiveData rather than here.
            selectedVo?.let { markerVo ->
                mViewModel.getVehicleDetail(markerVo.vin!!)
            }
            it.setIcon(getMarkerDescriptor(selectedVo?.plateNo, R.mipmap.ic_vehicle_selected))
            lastMarker = it
            true
        }
        mViewBinding.flContainer.addView(mapView)
        mViewBinding.ivRefresh.singleClick {
            tspVehicleTeamVo?.id?.let { teamId ->
                mViewModel.getVehicleList(teamId)
            }
        }
        mViewBinding.tvUpLevel.singleClick {
            scaleLargeMap(
                aMap.cameraPosition.target,
                aMap.cameraPosition.zoom + 1
            )
        }
        mViewBinding.tvDownLevel.singleClick {
            scaleLargeMap(
                aMap.cameraPosition.target,
                aMap.cameraPosition.zoom - 1
            )
        }
        mViewBinding.ivBriefing.singleClick {
            toast("敬请期待")
        }

        // Markers from the intent are drawn at once; a later refresh result replaces them.
        tspVehicleTeamVo?.vehicles?.let { updateCarMarkerInfo(it) }
        // Only results carrying data redraw the markers, so a failed or empty load leaves the
        // current markers in place.
        mViewModel.vehicleListLiveData.observe(this) {
            it.data?.let {
                updateCarMarkerInfo(it)
            }
        }
        // Errors show their message as a toast when one exists, success opens the detail dialog,
        // and any other state is ignored.
        mViewModel.vehicleInfoLiveData.observe(this) {
            if (it is Resource.Error) {
                it.throwable?.message?.let { error ->
                    toast(error)
                }
            } else if (it is Resource.Success) {
                showVehicleInfoDialog(it.data)
            }
        }
        if (tspVehicleTeamVo?.vehicles.isNullOrEmpty().not()) {
            val filterVehicles = tspVehicleTeamVo?.vehicles?.filter { vehicleVo ->
                vehicleVo.location?.latitude != null && vehicleVo.location?.longitude != null
            } ?: emptyList()
            // The camera centers on the first vehicle that has both coordinates, at zoom 12.
            val firstVehicleVo =
                tspVehicleTeamVo?.vehicles?.firstOrNull { it.location?.latitude != null && it.location?.longitude != null }
            val center = LatLng(
                firstVehicleVo?.location?.latitude ?: 0.0,
                firstVehicleVo?.location?.longitude ?: 0.0
            )
            // A missing vehicle gives (0.0, 0.0), which fails this check, so the camera stays on
            // centerPoint; any latitude or longitude of 0.1 or less is skipped in the same way.
            if (center.latitude > 0.1 && center.longitude > 0.1) {
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        center,
                        12f
                    )
                )
            }
        }
    }

    /**
     * Keeps the current target and only changes zoom, so a camera at zoom 14 animates to 15 on the
     * up button and to 13 on the down button.
     */
    private fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                nowLocation,
                scaleValue
            )
        )
    }

    /**
     * Removes the old markers first so that refreshes do not stack duplicate markers on the map.
     */
    private fun updateCarMarkerInfo(vehicles: List<TSPVehicleVo>) {
        carMarker.forEach {
            it.remove()
        }
        vehicles.let { vehicleList ->
            vehicleList.filter {
                it.location?.latitude != null && it.location?.longitude != null
            }.forEach {
                addMarker(it, R.mipmap.ic_vehicle_normal)?.let { marker ->
                    marker.`object` = it
                    carMarker.add(marker)
                }
            }
        }
    }

    /**
     * A null detail opens no dialog; showNow adds the fragment synchronously under the tag
     * "infoDialog".
     */
    private fun showVehicleInfoDialog(vehicleVo: TSPVehicleInfoVo?) {
        vehicleVo?.let {
            VehicleInfoDialogFragment.newInstance(vehicleVo)
                .apply {
                    callback = object : VehicleInfoDialogFragment.Callback {
                        // Resets the icon but keeps lastMarker, so the next tap resets this marker
                        // again.
                        override fun onDissmiss() {
                            lastMarker?.let { marker ->
                                marker.setIcon(
                                    getMarkerDescriptor(
                                        (marker.`object` as? TSPVehicleVo)?.plateNo,
                                        R.mipmap.ic_vehicle_normal
                                    )
                                )
                            }
                        }
                    }
                }
                .showNow(supportFragmentManager, "infoDialog")
        }
    }

    /**
     * Callers must pass a vehicle with both coordinates set; a null result from addMarker is
     * simply not tracked.
     */
    private fun addMarker(vehicleVo: TSPVehicleVo, @DrawableRes markerImage: Int): Marker? {
        val latLng =
            LatLng(vehicleVo.location?.latitude!!, vehicleVo.location?.longitude!!)
        //设置Marker覆盖物的参数
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.draggable(false)//设置Marker不可拖动
        markerOptions.icon(
            getMarkerDescriptor(vehicleVo.plateNo, markerImage)
        )
        // Marker不贴地显示
        markerOptions.setFlat(false)
        return aMap.addMarker(markerOptions)
    }

    private fun getMarkerDescriptor(
        plateNumber: String?,
        @DrawableRes markerImage: Int
    ): BitmapDescriptor? {
        // Each call inflates a fresh view, which is rendered into a bitmap; mapView is passed only
        // for layout parameters and false keeps the view detached from it.
        val bubbleView: View = layoutInflater.inflate(
            R.layout.layout_vehicle_location_marker,
            mapView,
            false
        )
        val tvPlateNum = bubbleView.findViewById<TextView>(R.id.tv_plate_num)
        // A missing plate number is shown as "--".
        tvPlateNum.text = plateNumber ?: "--"
        bubbleView.setBackgroundResource(markerImage)
        // The selected icon uses white text and every other icon uses color_e60020.
        if (markerImage == R.mipmap.ic_vehicle_selected) {
            tvPlateNum.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            tvPlateNum.setTextColor(ContextCompat.getColor(this, R.color.color_e60020))
        }
        return BitmapDescriptorFactory.fromView(bubbleView)
    }

    /**
     * 必须重写以下方法
     */
    override fun onDestroy() {
        super.onDestroy()
        // The MapView must receive each lifecycle call the activity gets, or the map does not
        // pause, resume or release its resources.
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own state in the bundle that initView later hands back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Written by start and read back by the tspVehicleTeamVo property, so both must use this
         * same key.
         */
        private const val KEY_VEHICLE_TEAM_INFO = "vehicleTeamInfo"

        @JvmStatic
        fun start(
            context: Context,
            vo: TSPVehicleTeamVo
        ) {
            context.startActivity(
                Intent(context, TSPVehicleTeamMapActivity::class.java)
                    .putExtra(KEY_VEHICLE_TEAM_INFO, vo)
            )
        }
    }
}
