/*
 * Shows the admin's default vehicle on an AMap map and runs its remote actions. Loading starts in
 * initView with getDefaultVehicle. The vehicle-info observer stores the VIN and info, then
 * requests the operating area and online status. A high online status in turn requests live status
 * and alarm data, whose observers draw the car marker, reverse-geocode its address and fill the
 * speed, mileage, charge and fault panels. Click handlers call into the view model or open dialogs
 * and activities. The lazily built TextureMapView is forwarded the fragment's lifecycle calls, and
 * a SetDefaultVehicleEvent clears the area and marker and restarts the chain for the new vehicle.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.dp2px
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil.load
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.DrivingPathVo
import com.milaria.smartlogistics.data.model.DropVo
import com.milaria.smartlogistics.data.model.VehicleAlarmStatusVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.model.ViewVehicleVo
import com.milaria.smartlogistics.data.request.CallVehicleReqVo
import com.milaria.smartlogistics.databinding.FragmentAdminHomeBinding
import com.milaria.smartlogistics.event.SetDefaultVehicleEvent
import com.milaria.smartlogistics.ui.activity.DrivingTrackActivity
import com.milaria.smartlogistics.ui.activity.OperationOverviewActivity
import com.milaria.smartlogistics.ui.activity.RemoteControlRecordActivity
import com.milaria.smartlogistics.ui.activity.VehicleAlarmActivity
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.AdminHomeViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseFragment::class)
class AdminHomeFragment : Hilt_AdminHomeFragment() {

    companion object {
        /**
         * Zoom level used for the initial camera and again when the position button recenters the
         * map.
         */
        private const val DEFAULT_VIEW_SCALE_28 = 19f
    }

    /**
     * Inflated lazily on first access, so getContentView returns the same binding root for as long
     * as this fragment instance lives.
     */
    val mViewBinding: FragmentAdminHomeBinding by lazy { FragmentAdminHomeBinding.inflate(layoutInflater) }

    val mViewModel: AdminHomeViewModel by viewModels()

    /**
     * Set only in initVehicleInfo, so reading it before the vehicle-info response arrives throws;
     * operateVehicle checks isInitialized for that reason.
     */
    lateinit var defaultVehicleInfo: VehicleInfoVo

    /**
     * Lazy so that requireContext is called only once the fragment is attached. Its listener is
     * set in setClickEvent and writes reverse-geocode results into the address text.
     */
    private val geocoderSearch: GeocodeSearch by lazy { GeocodeSearch(requireContext()) }
    /**
     * Current car marker. It is replaced on each position update and removed and set to null when
     * the vehicle goes offline.
     */
    var carMarker: Marker? = null

    //运营区域
    private var operateAreaPolyline: Polyline? = null
    /**
     * Driven-path overlay, drawn only while the route toggle is selected and replaced on each path
     * response.
     */
    var drivingPathPolyline: Polyline? = null
    /**
     * First element of the latest successful alarm-status list.
     */
    private var alarmStatusVo: VehicleAlarmStatusVo? = null

    //默认车辆VIN
    lateinit var defaultVehicleVin: String

    //车辆所在运营区域中心点
    var centerPoint = LatLng(30.513737, 114.159324)

    /**
     * Built lazily, so its initial camera uses whatever centerPoint holds at first access. That
     * access happens in initView, before the operating area has loaded, so the camera starts at
     * the default coordinate.
     */
    private val mapView: TextureMapView by lazy {
        val options = AMapOptions().camera(CameraPosition(centerPoint,
            DEFAULT_VIEW_SCALE_28, 0f, 0f))
        TextureMapView(requireContext(), options)
    }

    /**
     * Map controller of the lazily built view; the first access here also forces mapView to be
     * created.
     */
    val aMap by lazy { mapView.map }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Order matters here. The map view gets onCreate with the saved state before its settings are
     * touched. The fragment registers on the event bus before any vehicle event can arrive.
     * Observers are attached before getDefaultVehicle, so its response is handled.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        mapView.map.uiSettings.isZoomControlsEnabled = false
        mViewBinding.flContainer.addView(mapView)

        setClickEvent()

        observerData()
        mViewModel.getDefaultVehicle()
    }

    /**
     * 高亮部分使用新的框，并配置相关属性(设置虚线)
     */
    private fun addOperateArea(latlngs: List<LatLng>) {
        // Removes the previous boundary, so reloading the area (for example after a vehicle
        // change) leaves only one outline on the map.
        operateAreaPolyline?.remove()
        val polylineOptions = PolylineOptions()
            .addAll(latlngs)
            .width(this.dp2px(4).toFloat())
            .setDottedLine(true)
            .color(ContextCompat.getColor(requireContext(), R.color.color_e60020))
        operateAreaPolyline = aMap.addPolyline(polylineOptions)
    }


    /**
     * Wires the panel buttons and the geocoder listener; it is called once from initView.
     */
    private fun setClickEvent() {
        mViewBinding.tvRemoteStart.singleClick {
            operateVehicle(true)
        }

        mViewBinding.tvFlameOut.singleClick {
            operateVehicle(false)
        }
        //叫车
        mViewBinding.tvHiringCar.singleClick {
            // No VIN yet means the default vehicle has not loaded, so the tap is ignored.
            if (!this::defaultVehicleVin.isInitialized) return@singleClick
            mViewModel.getHailingSpot(defaultVehicleVin)
        }

        //点击查看故障信息
        mViewBinding.ivAlarmInfo.singleClick {
            VehicleAlarmActivity.start(requireContext(), defaultVehicleInfo)
        }
        //故障面板点击查看详情
        mViewBinding.tvSeeAlarm.singleClick {
            VehicleAlarmActivity.start(requireContext(), defaultVehicleInfo)
        }
        //行驶轨迹历史
        mViewBinding.ivTrackHistory.singleClick {
            DrivingTrackActivity.start(requireContext())
        }
        //行驶轨迹路线
        mViewBinding.ivMapRoute.singleClick {
            if (!this::defaultVehicleVin.isInitialized) return@singleClick
            // The selected state of the route button drives everything here. It is copied into the
            // view model's isLooperDrivingPath flag, and it stops fillVehicleStatusData from
            // moving the car marker while the route is shown.
            mViewBinding.ivMapRoute.isSelected = !mViewBinding.ivMapRoute.isSelected
            mViewModel.isLooperDrivingPath = mViewBinding.ivMapRoute.isSelected
            if (mViewBinding.ivMapRoute.isSelected) {
                mViewModel.getDrivingPath(defaultVehicleVin)
            } else {
                // Turning the toggle off only removes the drawn line.
                drivingPathPolyline?.remove()
            }
        }

        //定位车辆位置
        mViewBinding.ivPosition.singleClick {
            // Falls back to the operating-area center when no car marker exists, for example while
            // the vehicle is offline.
            val latLng = carMarker?.position ?: centerPoint
            val marker = CameraUpdateFactory.newCameraPosition(
                CameraPosition(latLng,
                    DEFAULT_VIEW_SCALE_28, 0f, 0f))
            aMap.moveCamera(marker)
        }
        //商城
        mViewBinding.ivShop.singleClick {
            mViewModel.getCounterGoods()
        }
        //远程控制
        mViewBinding.tvRemoteControl.singleClick {
            RemoteControlRecordActivity.start(requireContext())
        }

        // Only reverse-geocode results are handled; updateCarPosition triggers them, and the
        // forward-geocode callback is left empty.
        geocoderSearch.setOnGeocodeSearchListener((object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }

            override fun onRegeocodeSearched(result: RegeocodeResult?, p1: Int) {
                // A null result or address shows a placeholder rather than leaving the previous
                // address.
                mViewBinding.tvCarAddress.text = result?.regeocodeAddress?.formatAddress ?: "--"
            }
        }))

        //T15车辆点击运营总览
        mViewBinding.ivOperation.singleClick {
            if (!this::defaultVehicleVin.isInitialized) return@singleClick
            OperationOverviewActivity.start(requireContext(), defaultVehicleVin)
        }
    }

    private fun observerData() {
        // Start of the status chain. Only a successful, high online status fetches live status and
        // alarms for the current VIN.
        mViewModel.vehicleOnlineStatusLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                val onlineStatus = resource.data?.isHighStatus() ?: false
                if (onlineStatus) {
                    "车辆在线".logi()
                    mViewModel.getVehicleStatus(defaultVehicleVin)
                    mViewModel.getVehicleAlarmInfo(defaultVehicleVin)
                } else {
                    // Offline: the marker is removed and the readouts are reset, so old values are
                    // not shown.
                    carMarker?.remove()
                    carMarker = null
                    mViewBinding.tvCarSpeed.text = "--km/h"
                    mViewBinding.tvCarMileage.text = "--km"
                    mViewBinding.tvCarSoc.text = "--%"
                    showSellStatus(-1)
                }
            } else {
                // Any result other than Success is shown as offline.
                showSellStatus(-1)
            }
        }

        mViewModel.vehicleStatusLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                resource.data?.let {
                    fillVehicleStatusData(it)
                }
            } else if (resource is Resource.Error) {

            }
        }

        mViewModel.vehicleAlarmStatusLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                // Only abnormal entries of the first vehicle's alarm list count, and an empty or
                // missing list hides the alarm group. For example, three entries with one abnormal
                // one show 共1项故障报警.
                val alarmInfo = resource.data?.firstOrNull()?.alarmInfo?.filter { it.isAbnormal() } ?: listOf()
                mViewBinding.groupAlarmInfo.isVisible = alarmInfo.isNotEmpty()
                if (alarmInfo.isNotEmpty()) {
                    mViewBinding.tvAlarmNumber.text = "共" + alarmInfo.size + "项故障报警"
                }
                alarmStatusVo = resource.data?.firstOrNull()
            }
        }

        mViewModel.drivingPathLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                resource.data?.let {
                    fillDrivingPathData(it)
                }
            }
        }

        mViewModel.goodsLiveData.observe(this) { resource ->
            if (resource.data?.list.isNullOrEmpty()) {
                toast("暂无商品可购买")
                return@observe
            }

            resource.data?.list?.let {
                // Submitting in the goods dialog shows the payment dialog through this fragment's
                // child fragment manager.
                ContainerGoodsDialogFragment.newInstance(it).apply {
                    setCallback(object : ContainerGoodsDialogFragment.Callback {
                        override fun clickSubmit() {
                            PayDialogFragment.newInstance().showNow(this@AdminHomeFragment.childFragmentManager, "payDialog")
                        }
                    })
                    showNow(this@AdminHomeFragment.childFragmentManager, "goodsFragment")
                }
            }
        }

        mViewModel.remoteControlLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                toast("发送成功")
            } else if (resource is Resource.Error) {
                toast("发送失败")
            }
        }

        // Any resource that carries data, not only Success, starts vehicle setup.
        mViewModel.vehicleInfoLiveData.observe(this) { resource ->
            resource.data?.let {
                initVehicleInfo(it)
            }
        }

        // The area arrives as a string of "longitude,latitude" pairs separated by semicolons. Each
        // pair is swapped into LatLng(latitude, longitude).
        mViewModel.operatingAreaLiveData.observe(this) {
            if (it is Resource.Success) {
                val latLngs = it.data
                if (!latLngs.isNullOrEmpty()) {
                    val listTemp = ArrayList<LatLng>()
                    //解析运营区域
                    return@observe latLngs.split(";").forEach {
                        val split = it.split(",")
                        val vo = LatLng(split[1].toDouble(), split[0].toDouble())
                        listTemp.add(vo)
                    }.also {
                        //计算运营区域中心点
                        var latitude = 0.0
                        listTemp.forEach {
                            latitude+=it.latitude
                        }
                        latitude/=listTemp.size

                        var longitude = 0.0
                        listTemp.forEach {
                            longitude+=it.longitude
                        }
                        longitude/=listTemp.size
                        // Stored so that the position button can fall back to it when there is no
                        // car marker.
                        centerPoint = LatLng(latitude, longitude)

                        //移动到指定位置
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerPoint, 18f)
                        aMap.moveCamera(cameraUpdate)

                        //绘制电子栅栏
                        listTemp.add(listTemp[0])
                        addOperateArea(listTemp)
                    }
                }
            }
        }

        mViewModel.hailingSpotLiveData.observe(this) {
            if (it is Resource.Success) {
                // Only a null list is rejected here; an empty list still opens the picker.
                if (it.data == null) {
                    return@observe toast("无可用叫车点")
                }

                HiringCarFragment.newInstance(ArrayList(it.data!!)).apply {
                    callback = object : HiringCarFragment.Callback {
                        override fun confirm(position: CallVehicleReqVo) {
                            position.apply {
                                // The chosen spot is stamped with the current VIN before the call
                                // request is sent.
                                vin = defaultVehicleVin
                            }.also {
                                mViewModel.callVehicle(position)
                            }
                        }

                    }
                }.showNow(childFragmentManager, "HiringCarFragment")
            } else if (it is Resource.Error) {
                // Errors without a message show no toast.
                it.throwable?.message?.let {
                    toast(it)
                }
            }
        }
    }

    /**
     * Called for the initial vehicle and again for each SetDefaultVehicleEvent. It sets both
     * lateinit properties, then requests the area and the online status, which starts the observer
     * chain. A null vin throws here.
     */
    private fun initVehicleInfo(vehicleInfo: VehicleInfoVo) {
        mViewBinding.ivCar.load(vehicleInfo.img) {
            crossfade(true)
            placeholder(R.mipmap.ic_car)
            error(R.mipmap.ic_car)
        }
        mViewBinding.tvCarName.text = vehicleInfo.modelName
        defaultVehicleVin = vehicleInfo.vin!!
        defaultVehicleInfo = vehicleInfo
        mViewModel.getOperatingArea(defaultVehicleVin)
        mViewModel.getVehicleOnlineStatus(defaultVehicleVin)

        // The shop and operation-overview buttons are shown only for model code T15.
        val isShow = vehicleInfo.modelCode == "T15"
        mViewBinding.ivShop.isVisible = isShow
        mViewBinding.ivOperation.isVisible = isShow

        //远程操作权限
        mViewBinding.tvRemoteStart.isEnabled = vehicleInfo.control == true
        mViewBinding.tvFlameOut.isEnabled = vehicleInfo.control == true
        mViewBinding.tvHiringCar.isEnabled = vehicleInfo.control == true
    }

    /**
     * 操作车辆
     */
    fun operateVehicle(isStart: Boolean) {
        // Guards against a tap before the default vehicle has loaded; the alarm buttons
        // do not check this and would throw on an uninitialized property.
        if (!this::defaultVehicleInfo.isInitialized) {
            return
        }
        // The command is sent only from the dialog's positive button.
        val dialog =
            CommonDialog.create().setMessage("点击【确认】发送车控指令\n即进行远程控车操作").setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    if (isStart) {
                        // Start needs both the VIN and the msisdn from the stored info, while stop
                        // sends only the VIN.
                        mViewModel.startVehicle(defaultVehicleInfo.vin!!, defaultVehicleInfo.msisdn!!)
                    } else {
                        mViewModel.flameOutVehicle(defaultVehicleVin)
                    }
                }
            })
        dialog.show(childFragmentManager, "operateVehicleDialog")
    }


    private fun fillVehicleStatusData(statusVo: ViewVehicleVo) {
        //更新车辆位置
        if (!mViewBinding.ivMapRoute.isSelected && statusVo.latitude != null && statusVo.longitude != null) {
            updateCarPosition(LatLng(statusVo.latitude!!, statusVo.longitude!!))
        }
        showSellStatus(statusVo.status)

        // Missing readings show -- with the unit; for example, a null speed gives --km/h.
        mViewBinding.tvCarSpeed.text = "${statusVo.speed ?: "--"}km/h"
        mViewBinding.tvCarMileage.text = "${statusVo.mile ?: "--"}km"
        mViewBinding.tvCarSoc.text = "${statusVo.soc ?: "--"}%"
    }

    private fun fillDrivingPathData(drivingPathVo: DrivingPathVo) {
        // A path without a drop list leaves any existing line untouched.
        drivingPathVo.dropList?.let {
            drawDrivingPath(it)
        }
    }

    private fun drawDrivingPath(dropPath: List<DropVo>) {
        val polylinePoints: MutableList<LatLng> = ArrayList(dropPath.size)

        for (vo in dropPath) {
            // Points keep the order of dropList, and the line is drawn in that order.
            polylinePoints.add(LatLng(vo.latitude!!, vo.longitude!!))
        }

        drivingPathPolyline?.remove()
        drivingPathPolyline = aMap.addPolyline(
            PolylineOptions().addAll(polylinePoints).width(10f)
                .color(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        )
    }

    /**
     * 更新车辆位置
     */
    private fun updateCarPosition(latLng: LatLng) {
        // Reverse-geocodes within a 50-metre radius using the AMap coordinate type. The answer
        // arrives asynchronously in the listener set in setClickEvent.
        val fromLocationAsyn = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 50f, "autonavi")
        geocoderSearch.getFromLocationAsyn(fromLocationAsyn)

        // The old marker is removed first, so only one car icon is on the map.
        carMarker?.remove()
        carMarker = addMarker(latLng, R.mipmap.img_map_car_posit)
    }

    /**
     * 展示车辆销售状态
     * -1: 不在线 1启动 2熄火
     */
    private fun showSellStatus(status: Int?) {
        // The status dot drawable is tinted with the same color as the status text.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_car_status_point) as GradientDrawable
        var color = ContextCompat.getColor(requireContext(), R.color.color_bbbbbb)
        // -1 is offline, 1 is started and 2 is stopped; null and every other value fall to the
        // fault case. Offline keeps the grey default color.
        when (status) {
            -1 -> {
                mViewBinding.tvCarStatus.text = "车辆不在线"
            }
            1 -> {
                mViewBinding.tvCarStatus.text = "启动"
                color = ContextCompat.getColor(requireContext(), R.color.color_5cb531)
            }
            2 -> {
                mViewBinding.tvCarStatus.text = "熄火"
                color = ContextCompat.getColor(requireContext(), R.color.color_a28a3d)
            }
            else -> {
                mViewBinding.tvCarStatus.text = "故障"
                color = ContextCompat.getColor(requireContext(), R.color.color_e60020)
            }
        }
        mViewBinding.tvCarStatus.visibility = View.VISIBLE
        mViewBinding.tvCarStatus.setTextColor(color)
        drawable.setColor(color)
        mViewBinding.tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * 将真实的车辆坐标转换为地图坐标
     */
    private fun coordinateConvert(latLng: LatLng): LatLng {
        val coordinateConverter = CoordinateConverter(requireContext())
        coordinateConverter.from(CoordinateConverter.CoordType.GPS)
        coordinateConverter.coord(latLng)
        return coordinateConverter.convert()
    }

    /**
     * 地图绘制车辆的marker
     */
    private fun addMarker(latLng: LatLng, markerImage: Int): Marker {
        val marker = MarkerOptions()
        marker.position(latLng)
        marker.draggable(false)
        // The icon bitmap is decoded from the resource each time a marker is added.
        marker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, markerImage)))
        marker.isFlat = false
        return aMap.addMarker(marker)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view is built once per fragment instance, so it is released together with the
        // fragment.
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // While visible and once the VIN is known, each resume refreshes the online status, which
        // re-runs the status and alarm fetches.
        if (!isHidden) {
            if (this::defaultVehicleVin.isInitialized) {
                mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
            }
        }
        mapView.onResume()
    }

    /**
     * The same refresh runs when a hidden fragment is shown again, since showing a hidden fragment
     * does not call onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            if (this::defaultVehicleVin.isInitialized) {
                mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops vehicle events once the view is gone, so the handler no longer touches view
        // bindings.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it updates views and map overlays. It removes the old area
     * and marker before loading the new vehicle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SetDefaultVehicleEvent) {
        operateAreaPolyline?.remove()
        carMarker?.remove()
        initVehicleInfo(event.vehicleInfoVo)
    }
}
