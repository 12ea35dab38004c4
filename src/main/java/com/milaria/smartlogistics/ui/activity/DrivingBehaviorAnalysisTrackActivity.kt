/*
 * Shows one trip's driving-behavior summary and its GPS route on an AMap map. A caller opens it
 * through start, passing a DrivingBehaviorTrackDetailVo. initView creates the map, hides the
 * fuel-consumption views for vehicle type "1", fills in the summary text and asks the view model
 * for the track points in the trip's time window. When the LiveData delivers a successful list,
 * the route line, start and end markers and camera are redrawn; errors are shown as a toast. The
 * overlay fields hold the previous drawings so each redraw removes them first, and the activity
 * forwards its lifecycle callbacks to the MapView.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.DrivingBehaviorTrackDetailVo
import com.milaria.smartlogistics.data.model.GPS
import com.milaria.smartlogistics.databinding.ActivityDrivingBehaviorAnalysisTrackBinding
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisTrackViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 驾驶行为分析-路线信息页面
 */
@AndroidEntryPoint(BaseActivity::class)
class DrivingBehaviorAnalysisTrackActivity : Hilt_DrivingBehaviorAnalysisTrackActivity() {

    companion object {
        /**
         * The extra key is shared by start and the lazy reader of the trip object, so both must
         * use this same constant.
         */
        private const val KEY_BEHAVIOR_DATA = "behaviorData"

        @JvmStatic
        fun start(
            context: Context,
            vo: DrivingBehaviorTrackDetailVo
        ) {
            // The trip object travels as a parcelable extra and is read back lazily by
            // drivingBehaviorOverviewVo.
            val intent = Intent(context, DrivingBehaviorAnalysisTrackActivity::class.java)
                .putExtra(KEY_BEHAVIOR_DATA, vo)
            context.startActivity(intent)
        }
    }

    // views
    private val mViewBinding by lazy {
        ActivityDrivingBehaviorAnalysisTrackBinding.inflate(layoutInflater)
    }

    // model
    private val mViewModel by viewModels<DrivingBehaviorAnalysisTrackViewModel>()

    // data
    private val drivingBehaviorOverviewVo: DrivingBehaviorTrackDetailVo by lazy {
        // The non-null assertion throws if the activity was started without this extra, so open it
        // only through start.
        intent?.getParcelableExtra(KEY_BEHAVIOR_DATA)!!
    }
    /**
     * These fields keep the overlays already drawn, so a new result can remove them before drawing
     * again.
     */
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null
    private var startCircleMarker: Marker? = null
    private var endCircleMarker: Marker? = null
    private var trackPolyline: Polyline? = null
    private val timeFormat = "MM-dd HH:mm"
    /**
     * This is the fallback center for the first camera position and for a track with no points.
     */
    private val centerPoint = LatLng(30.514142, 114.159310)
    private val mapView: MapView by lazy {
        // The first camera is at zoom 18 with no tilt or bearing; moveMapToCenter later replaces
        // it at zoom 12.
        val options = AMapOptions().camera(CameraPosition(centerPoint, 18f, 0f, 0f))
        MapView(this, options)
    }
    private val aMap: AMap by lazy { mapView.map }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // The saved state passed here is the same bundle that onSaveInstanceState fills.
        mapView.onCreate(savedInstanceState)
        mapView.map.uiSettings.isZoomControlsEnabled = false
        // For default vehicle type "1", the three fuel views use INVISIBLE, not GONE, so they keep
        // their space in the layout.
        mViewBinding.ivAverageFuelConsumption.visibility = if (DataStoreHelper.getDefaultVehicleType() == "1") {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mViewBinding.tvAverageFuelConsumption.visibility = if (DataStoreHelper.getDefaultVehicleType() == "1") {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        mViewBinding.tvAverageFuelConsumptionValue.visibility = if (DataStoreHelper.getDefaultVehicleType() == "1") {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        fillData()
        // LiveData hands its latest value to a new observer, so a result that arrives before this
        // line runs is still drawn.
        mViewModel.drivingBehaviorTrackLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // Null data leaves the map unchanged. An empty list clears the old overlays,
                    // draws nothing visible and moves the camera to centerPoint.
                    it.data?.let { data ->
                        drawTrack(data)
                        drawStartAndEndMarker(data)
                        moveMapToCenter(data)
                    }
                }
                is Resource.Error -> {
                    // An error with no message is dropped without any notice to the user.
                    it.throwable?.message?.let { message ->
                        toast(message)
                    }
                }
            }
        }
    }

    /**
     * 填充数据
     */
    private fun fillData() {
        // A missing time shows "--". Otherwise, with the "MM-dd HH:mm" pattern, a time prints like
        // "03-05 14:20".
        val tvBeginTime = drivingBehaviorOverviewVo.beginTime?.let { TimeUtils.millis2String(it, timeFormat) } ?: "--"
        val tvEndTime = drivingBehaviorOverviewVo.endTime?.let { TimeUtils.millis2String(it, timeFormat) } ?: "--"
        mViewBinding.flContainer.addView(mapView)
        // A missing begin time falls back to 0 and a missing end time to now, so the request
        // always has a time window.
        mViewModel.getDrivingBehaviorTrack(
            drivingBehaviorOverviewVo.vin,
            drivingBehaviorOverviewVo.beginTime ?: 0L,
            drivingBehaviorOverviewVo.endTime ?: System.currentTimeMillis()
        )
        mViewBinding.tvDate.text = "$tvBeginTime 至 $tvEndTime"
        // A null value still gets its unit, giving text such as "--h" or "--km".
        mViewBinding.tvDrivingTimeValue.text = "${drivingBehaviorOverviewVo.olineTime ?: "--"}h"
        mViewBinding.tvDrivingMillageValue.text = "${drivingBehaviorOverviewVo.mileage ?: "--"}km"
        mViewBinding.tvAverageSpeedValue.text = "${drivingBehaviorOverviewVo.avgSpeed ?: "--"}km/h"
        mViewBinding.tvAverageFuelConsumptionValue.text = "${drivingBehaviorOverviewVo.oilPer ?: "--"}L/100km"
    }

    /**
     * 绘制起点和终点
     */
    private fun drawStartAndEndMarker(dropList: List<GPS>) {
        startMarker?.remove()
        startCircleMarker?.remove()
        // Each endpoint gets two markers at the same point: a circle icon and a start or end icon
        // whose info window is raised 60 px.
        dropList.firstOrNull()?.let {
            val startPoint = LatLng(it.lat.toDouble(), it.lon.toDouble())
            startCircleMarker = addMarker(
                startPoint,
                com.milaria.smartlogistics.R.mipmap.icon_route_circle
            )
            startMarker = addMarker(
                startPoint,
                com.milaria.smartlogistics.R.mipmap.ic_track_start,
                -60
            )
        }
        endMarker?.remove()
        endCircleMarker?.remove()
        // With a single point, first and last are the same point, so the start and end markers
        // overlap.
        dropList.lastOrNull()?.let {
            val endPoint = LatLng(it.lat.toDouble(), it.lon.toDouble())
            endCircleMarker = addMarker(
                endPoint,
                com.milaria.smartlogistics.R.mipmap.icon_route_circle
            )
            endMarker = addMarker(
                endPoint,
                com.milaria.smartlogistics.R.mipmap.ic_track_end,
                -60
            )
        }
    }

    /**
     * 绘制轨迹
     */
    private fun drawTrack(dropList: List<GPS>) {
        trackPolyline?.remove()
        // Points keep the list order, so the line joins them in the order the list delivers them.
        val trackPointList = dropList.map {
            LatLng(it.lat.toDouble(), it.lon.toDouble())
        }
        trackPolyline = aMap.addPolyline(
            PolylineOptions().addAll(trackPointList).width(10f).color(
                ContextCompat.getColor(
                    this,
                    com.milaria.smartlogistics.R.color.colorPrimary
                )
            )
        )
    }

    /**
     * The camera centers on the first point, not on the middle of the route.
     */
    private fun moveMapToCenter(dropList: List<GPS>) {
        val startPoint = dropList.firstOrNull()
        aMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    startPoint?.lat?.toDouble() ?: centerPoint.latitude,
                    startPoint?.lon?.toDouble() ?: centerPoint.longitude
                ),
                12f
            )
        )
    }

    /**
     * offsetY moves only the info window, not the icon. The bitmap is decoded from the resource
     * again on every call.
     */
    private fun addMarker(latLng: LatLng, markerImage: Int, offsetY: Int = 0): Marker {
        return aMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .draggable(false)
                .setInfoWindowOffset(0, offsetY)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, markerImage)))
                .setFlat(false)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView has no lifecycle of its own, so each activity callback is forwarded to it.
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
        mapView.onSaveInstanceState(outState)
    }
}
