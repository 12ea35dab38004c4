/*
 * Shows the vehicles of one fleet as plate-number markers on an AMap map and opens a detail dialog
 * for a tapped vehicle. initView creates the map, wires the buttons, observes three LiveData
 * streams and requests the fleet list and unread count. A fleet result flows through
 * showVehicleTeam into updateCarMarkerInfo, which builds markers via addMarker and
 * getMarkerDescriptor. A marker tap requests vehicle detail, whose result opens the dialog;
 * closing the dialog restores the marker icon. The lifecycle overrides forward each callback to
 * the map view, which the map needs to run.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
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
import com.milaria.smartlogistics.databinding.FragmentOrganizationVehicleTeamBinding
import com.milaria.smartlogistics.ui.activity.MessageCenterActivity
import com.milaria.smartlogistics.ui.popwindow.OrganizationVehicleTeamPop
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OrganizationVehicleTeamViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument makes BaseFragment the superclass of the generated Hilt_ class, so
 * getContentView, getViewModel and initView are BaseFragment hooks.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrganizationVehicleTeamFragment : Hilt_OrganizationVehicleTeamFragment() {
    companion object {
        fun newInstance() = OrganizationVehicleTeamFragment()
    }

    private val mViewModel by viewModels<OrganizationVehicleTeamViewModel>()
    /**
     * Inflated on first access without a parent; getContentView hands its root to the base class.
     */
    private val mViewBinding by lazy { FragmentOrganizationVehicleTeamBinding.inflate(layoutInflater) }

    //中心点
    private val centerPoint by lazy { LatLng(30.513737, 114.159324) }
    /**
     * Built on first access with its camera at centerPoint, zoom 19, tilt 0 and bearing 0;
     * initView touches it first through onCreate.
     */
    private val mapView: TextureMapView by lazy {
        val aMapOptions = AMapOptions()
        aMapOptions.camera(CameraPosition(centerPoint, 19f, 0f, 0f))
        TextureMapView(requireContext(), aMapOptions)
    }
    /**
     * Reading this forces mapView to be built, so it must follow the map view's onCreate call in
     * initView.
     */
    private val aMap: AMap by lazy { mapView.map }
    /**
     * Every marker added by updateCarMarkerInfo is appended here so a later refresh can remove it
     * from the map.
     */
    private val carMarker by lazy { mutableListOf<Marker>() }
    /**
     * This same list instance is handed to the team popup, so it is refilled in place rather than
     * replaced.
     */
    private val tspVehicleTeams by lazy { mutableListOf<TSPVehicleTeamVo>() }
    /**
     * The marker currently drawn with the selected icon; a new tap or a dialog dismissal switches
     * it back to the normal icon.
     */
    private var lastMarker: Marker? = null
    /**
     * Kept across refreshes so the same fleet stays selected, and reset to 0 when it falls outside
     * the new list.
     */
    private var currentSelectTeamPosition = 0//当前选中车队的下标

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The saved state is passed through so the map view can restore itself before the map is
        // configured.
        mapView.onCreate(savedInstanceState)
        aMap.uiSettings.isZoomControlsEnabled = false//隐藏高德地图自带的缩放按钮
        // Handles marker taps: it resets the previous selection, asks for the tapped vehicle's
        // detail and highlights the tapped marker; returning true reports the click as handled to
        // AMap.
        aMap.setOnMarkerClickListener { marker ->
            lastMarker?.run {
                // The vehicle was attached with setObject in updateCarMarkerInfo, so the icon can
                // be redrawn with its plate number.
                val item = getObject() as? TSPVehicleVo
                setIcon(getMarkerDescriptor(item?.plateNo, R.mipmap.ic_vehicle_normal))
            }
            val item = marker.getObject() as? TSPVehicleVo
            // Markers are only built for vehicles with a location, and a vehicle without a vin
            // has no detail to fetch.
            item?.vin?.let { mViewModel.getVehicleDetail(it) }
            // The marker is highlighted even when no detail request was made.
            marker.setIcon(getMarkerDescriptor(item?.plateNo, R.mipmap.ic_vehicle_selected))
            lastMarker = marker
            return@setOnMarkerClickListener true
        }

        mViewBinding.flContainer.addView(mapView)

        //消息
        mViewBinding.ivMessage.singleClick {
            MessageCenterActivity.start(requireContext())
        }
        //选择车队
        mViewBinding.viewClickVehicleTeam.singleClick {
            this@OrganizationVehicleTeamFragment.showTeamPop()
        }
        //刷新
        mViewBinding.ivRefresh.singleClick {
            mViewModel.getVehicleTeamList()
        }
        //放大地图
        mViewBinding.tvUpLevel.singleClick {
            // Zooms in one level about the current centre, e.g. zoom 12 becomes 13.
            val level = aMap.cameraPosition.zoom + 1
            val nowLocation = aMap.cameraPosition.target
            scaleLargeMap(nowLocation, level)
        }

        //缩小地图
        mViewBinding.tvDownLevel.singleClick {
            // Zooms out one level about the current centre, e.g. zoom 12 becomes 11.
            val level = aMap.cameraPosition.zoom - 1
            val nowLocation = aMap.cameraPosition.target
            scaleLargeMap(nowLocation, level)
        }
        // 简报
        mViewBinding.ivBriefing.singleClick {
            toast("敬请期待")
        }
        //初始化车队列表、车辆信息、未读消息时绑定livedata
        mViewModel.vehicleTeamListLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    it.throwable?.message?.run { toast(this) }
                }
                is Resource.Success -> {
                    // The list is cleared before the empty check, so an empty result also leaves
                    // the popup with no fleets.
                    tspVehicleTeams.clear()
                    if (it.data.isNullOrEmpty()) {
                        //如果为空
                        showVehicleTeam(null)
                    } else {
                        tspVehicleTeams.addAll(it.data!!)
                        // For example, with index 3 selected and a refreshed list of 2 fleets, the
                        // selection falls back to the first fleet.
                        if (currentSelectTeamPosition >= tspVehicleTeams.size) {
                            currentSelectTeamPosition = 0
                        }
                        showVehicleTeam(tspVehicleTeams[currentSelectTeamPosition])
                    }
                }
            }
        }
        mViewModel.vehicleInfoLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    it.throwable?.message?.run { toast(this) }
                }
                is Resource.Success -> {
                    // The data may be null, and showVehicleInfoDialog then shows nothing.
                    showVehicleInfoDialog(it.data)
                }
            }
        }
        mViewModel.unreadMessageCountLiveData.observe(this) {
            // A null payload counts as no unread messages.
            if (it.data == true) {
                //展示新消息图标
                mViewBinding.ivMessage.setImageResource(R.mipmap.ic_message_unread)
            } else {
                mViewBinding.ivMessage.setImageResource(R.mipmap.ic_message)
            }
        }

        //获取数据
        mViewModel.getVehicleTeamList()//车队列表
        mViewModel.getUnreadCount()//消息未读数量
    }

    /**
     * Points the arrow down while the popup is open; its callback restores the up arrow, and a
     * non-null index becomes the current selection and is shown.
     */
    fun showTeamPop() {
        mViewBinding.ivTeamStatus.setImageResource(R.mipmap.icon_arrow_down)
        //展示pop
        OrganizationVehicleTeamPop(requireActivity(), tspVehicleTeams, {
            mViewBinding.ivTeamStatus.setImageResource(R.mipmap.icon_arrow_up)
            it?.run {
                currentSelectTeamPosition = this
                showVehicleTeam(tspVehicleTeams[this])
            }
        }).showAsDropDown(mViewBinding.tvVehicleTeam, 0, 2)
    }

    /**
     * 展示车队，不涉及到车队列表的展示
     */
    private fun showVehicleTeam(tspVehicleTeamVo: TSPVehicleTeamVo?) {
        // With no fleet, the label shows "--", the arrow is hidden, the index resets and all
        // vehicle markers are removed.
        if (tspVehicleTeamVo == null) {
            mViewBinding.tvVehicleTeam.text = "--"
            mViewBinding.ivTeamStatus.setImageDrawable(null)
            currentSelectTeamPosition = 0
            //把车辆都移除
            updateCarMarkerInfo(emptyList())
        } else {
            mViewBinding.tvVehicleTeam.text = tspVehicleTeamVo.fleetName ?: "--"
            mViewBinding.ivTeamStatus.setImageResource(R.mipmap.icon_arrow_up)
            //把地图移动到第一辆车所在的位置,找到不为空的第一辆
            val firstVehicle =
                tspVehicleTeamVo.vehicles?.firstOrNull { it.location?.latitude != null && it.location?.longitude != null }
            // With no vehicle holding both coordinates, the camera stays where it is.
            val latitude =
                if (firstVehicle != null) firstVehicle.location?.latitude ?: 0.0 else 0.0
            val longitude = if (firstVehicle != null) firstVehicle.location?.longitude ?: 0.0 else 0.0
            // The camera jumps without animation to the first located vehicle at zoom 12.
            if (firstVehicle != null) aMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude, longitude),
                    12f
                )
            )
            //把车辆移除，重新添加车辆
            updateCarMarkerInfo(tspVehicleTeamVo.vehicles ?: emptyList())
        }
    }

    /**
     * 地图缩放
     */
    fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {
        // Unlike the jump in showVehicleTeam, this change is animated.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLocation, scaleValue))
    }


    /**
     * 把车辆的marker移除，并且重新添加车辆的marker
     */
    private fun updateCarMarkerInfo(tspVehicleVos: List<TSPVehicleVo>) {
        // Markers are removed before new ones are added, so vehicles from a previous fleet do not
        // stay on the map.
        carMarker.forEach { it.remove() }
        tspVehicleVos.forEach {
            // Only vehicles with both coordinates get a marker, which is the precondition
            // addMarker relies on.
            if (it.location?.latitude != null && it.location?.longitude != null) {
                val marker = addMarker(it, R.mipmap.ic_vehicle_normal)
                marker?.run {
                    // Attaching the vehicle lets the click listener and the dialog callback read
                    // its plate number and vin.
                    this.setObject(it)
                    carMarker.add(this)
                }
            }
        }
    }

    /**
     * 车辆信息的展示
     */
    private fun showVehicleInfoDialog(vehicleVo: TSPVehicleInfoVo?) {
        // No dialog opens when the detail payload is null.
        vehicleVo?.run {
            //弹出弹框展示车辆信息
            val fragment = VehicleInfoDialogFragment.newInstance(this)
            fragment.callback = object : VehicleInfoDialogFragment.Callback {
                override fun onDissmiss() {
                    //弹框消失回调，复原选中的车辆图标
                    lastMarker?.run {
                        val lastVo = getObject() as? TSPVehicleVo
                        setIcon(getMarkerDescriptor(lastVo?.plateNo, R.mipmap.ic_vehicle_normal))
                    }
                }
            }
            // showNow commits the transaction right away instead of scheduling it.
            fragment.showNow(childFragmentManager, "infoDialog")
        }
    }

    private fun addMarker(vehicleVo: TSPVehicleVo, markerImage: Int): Marker? {
        // Both coordinates must be non-null, or these assertions throw.
        val lat = vehicleVo.location?.latitude!!
        val lng = vehicleVo.location?.longitude!!
        val latLng = LatLng(lat, lng)
        val options = MarkerOptions()
        options.position(latLng)
        options.draggable(false)
        options.icon(getMarkerDescriptor(vehicleVo.plateNo, markerImage))
        options.setFlat(false)
        // The result may be null, and updateCarMarkerInfo then skips it.
        return aMap.addMarker(options)
    }

    /**
     * Builds a marker icon by inflating the marker layout with mapView supplying layout parameters
     * but without attaching it, then setting the plate text, the background image and a matching
     * text colour.
     */
    private fun getMarkerDescriptor(plateNumber: String?, markerImage: Int): BitmapDescriptor {
        val markerView =
            layoutInflater.inflate(R.layout.layout_vehicle_location_marker, mapView, false)
        val tvNum = markerView.findViewById<TextView>(R.id.tv_plate_num)
        tvNum.text = plateNumber ?: "--"
        markerView.setBackgroundResource(markerImage)
        // Only the selected image gets white text; any other image gets the red text colour.
        if (markerImage == R.mipmap.ic_vehicle_selected) {
            //选中了，红底白字
            tvNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            //未选中，白底红字
            tvNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_e60020))
        }
        // The configured view is rendered into the bitmap AMap draws for the marker.
        return BitmapDescriptorFactory.fromView(markerView)
    }


    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // The unread count is requested again on each resume, so the icon updates after returning
        // from the message centre.
        mViewModel.getUnreadCount()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed in onDestroy rather than when the view is destroyed, matching
        // the fragment-scoped lazy mapView.
        mapView.onDestroy()
    }
}
