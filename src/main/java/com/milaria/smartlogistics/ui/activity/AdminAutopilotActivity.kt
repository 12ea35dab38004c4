/*
 * Shows one vehicle on an AMap map for an administrator, with its location, status, alarms and
 * operating area, and lets them send remote start, stop and hailing commands. initView builds the
 * map, wires clicks and observers, then asks the view model for the default vehicle. That result
 * reaches initVehicleInfo, which stores the vin and info and requests the operating area and
 * online status. An online vehicle then triggers the status and alarm requests, whose results move
 * the marker and fill the readouts. defaultVehicleVin and defaultVehicleInfo are shared state
 * filled only by initVehicleInfo, so several handlers first check isInitialized, and map lifecycle
 * calls are forwarded to the map view.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import coil.load
import com.amap.api.maps.AMap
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
import com.milaria.smartlogistics.databinding.ActivityAdminAutopilotBinding
import com.milaria.smartlogistics.event.SetDefaultVehicleEvent
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.fragment.ContainerGoodsDialogFragment
import com.milaria.smartlogistics.ui.fragment.HiringCarFragment
import com.milaria.smartlogistics.ui.fragment.PayDialogFragment
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.AdminAutopilotViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc: 管理员自动驾驶
 */
@AndroidEntryPoint(BaseActivity::class)
class AdminAutopilotActivity : Hilt_AdminAutopilotActivity() {

    /**
     * Inflated lazily on first use; getContentView hands its root to the base class.
     */
    private val mViewBinding by lazy { ActivityAdminAutopilotBinding.inflate(layoutInflater) }
    private val mViewModel by viewModels<AdminAutopilotViewModel>()
    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Kept so each redraw can remove the previous outline instead of stacking lines on the map.
     */
    private var operateAreaPolyline: Polyline? = null
    /**
     * Null while no position is shown; it is cleared when the vehicle reports offline.
     */
    private var carMarker: Marker? = null
    /**
     * Assigned only in initVehicleInfo; click handlers that may run before the vehicle loads check
     * isInitialized first.
     */
    private lateinit var defaultVehicleVin: String

    /**
     * Holds the first entry of the latest successful alarm response, even when it has no abnormal
     * items.
     */
    private var alarmStatusVo: VehicleAlarmStatusVo? = null

    /**
     * Assigned together with the vin in initVehicleInfo; operateVehicle checks isInitialized
     * before reading it.
     */
    private lateinit var defaultVehicleInfo: VehicleInfoVo

    /**
     * Its listener is registered in setClickEvent, and results write the address text.
     */
    private val geocoderSearch: GeocodeSearch by lazy {
        GeocodeSearch(this)
    }

    private var drivingPathPolyline: Polyline? = null
    /**
     * Serves as the initial camera target and as the fallback for the locate button. It is
     * replaced by the average of the operating-area points once they arrive.
     */
    private var centerPoint = LatLng(30.513737, 114.159324)

    /**
     * Because this is lazy, the camera uses the centerPoint value at first access in initView, at
     * zoom 19 with no tilt or bearing. Later centerPoint changes move the camera explicitly
     * instead.
     */
    private val mapView: TextureMapView by lazy {
        val options = AMapOptions()
        options.camera(CameraPosition(centerPoint, 19f, 0f, 0f))
        TextureMapView(this, options)
    }
    private val aMap: AMap by lazy { mapView.map }

    /**
     * The map view gets onCreate before it is added to the container. Observers are attached
     * before the default-vehicle request so its result flows into initVehicleInfo.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
        mapView.map.uiSettings.isZoomControlsEnabled = false
        mViewBinding.flContainer.addView(mapView)

        setClickEvent()
        observerData()

        mViewModel.getDefaultVehicle()
    }

    /**
     * 添加车辆运营区域
     * @param latlngs List<LatLng>
     */
    private fun addOperateArea(latlngs: List<LatLng>) {
        // Removing the old outline first means a vehicle switch or refresh leaves only one dotted
        // 4dp area line.
        operateAreaPolyline?.remove()
        operateAreaPolyline = aMap.addPolyline(
            PolylineOptions()
                .addAll(latlngs)
                .width(this.dp2px(4).toFloat())
                .setDottedLine(true)
                .color(ContextCompat.getColor(this, R.color.color_e60020))
        )
    }

    /**
     * Besides click handlers, this also registers the reverse-geocode listener.
     */
    private fun setClickEvent() {
        // 远程启动
        mViewBinding.tvRemoteStart.singleClick {
            operateVehicle(true)
        }

        // 远程熄火
        mViewBinding.tvFlameOut.singleClick {
            operateVehicle(false)
        }

        // 远程叫车
        mViewBinding.tvHiringCar.singleClick {
            // The hailing-spot lookup needs the vin, so taps before the vehicle loads are ignored.
            if (this::defaultVehicleVin.isInitialized)
                mViewModel.getHailingSpot(defaultVehicleVin)
        }

        // 点击告警信息
        mViewBinding.ivAlarmInfo.singleClick {
            VehicleAlarmActivity.start(this, defaultVehicleInfo)
        }

        // 点击查看更多告警信息
        mViewBinding.tvSeeAlarm.singleClick {
            VehicleAlarmActivity.start(this, defaultVehicleInfo)
        }

        // 点击历史轨迹
        mViewBinding.ivTrackHistory.singleClick {
            DrivingTrackActivity.start(this)
        }

        // 点击路线绘制
        mViewBinding.ivMapRoute.singleClick {
            // Toggles route mode and mirrors the toggle into the view model flag. While route mode
            // is on, fillVehicleStatusData stops moving the marker, and turning it off only
            // removes the path line.
            if (!this::defaultVehicleVin.isInitialized) return@singleClick
            mViewBinding.ivMapRoute.isSelected = !mViewBinding.ivMapRoute.isSelected
            mViewModel.isLooperDrivingPath = mViewBinding.ivMapRoute.isSelected
            if (mViewBinding.ivMapRoute.isSelected) {
                mViewModel.getDrivingPath(defaultVehicleVin)
            } else {
                drivingPathPolyline?.remove()
            }
        }

        // 点击定位
        mViewBinding.ivPosition.singleClick {
            // Centers on the car marker at zoom 19, or on centerPoint when no marker exists, for
            // example while offline.
            val newCameraPosition = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    carMarker?.position ?: centerPoint,
                    19f,
                    0f,
                    0f
                )
            )
            aMap.moveCamera(newCameraPosition)
        }

        // 点击商店
        mViewBinding.ivShop.singleClick {
            // The goods list is shown by the goodsLiveData observer.
            mViewModel.getCounterGoods()
        }

        // 点击遥控记录
        mViewBinding.tvRemoteControl.singleClick {
            RemoteControlRecordActivity.start(this)
        }

        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            // Shows the formatted address, or "--" when the result, its address or its formatted
            // text is null. The result code is not checked.
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                mViewBinding.tvCarAddress.text =
                    if (result == null || result.regeocodeAddress == null || result.regeocodeAddress.formatAddress == null) "--"
                    else result.regeocodeAddress.formatAddress
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
        })

        // 点击运营概览
        mViewBinding.ivOperation.singleClick {
            if (!this::defaultVehicleVin.isInitialized) return@singleClick
            OperationOverviewActivity.start(this, defaultVehicleVin)
        }


    }

    private fun observerData() {
        // A success with high status fetches the live status and alarms. A success without high
        // status clears the marker and the readouts and shows offline (-1). Any other resource
        // also shows offline but keeps the old marker and readouts.
        mViewModel.vehicleOnlineStatusLiveData.observe(this) {
            if (it is Resource.Success) {
                if (it.data?.isHighStatus() == true) {
                    "车辆在线".logi()
                    mViewModel.getVehicleStatus(defaultVehicleVin)
                    // 获取车辆告警状态
                    mViewModel.getVehicleAlarmInfo(defaultVehicleVin)

                } else {
                    carMarker?.remove()
                    carMarker = null
                    mViewBinding.tvCarSpeed.text = "--km/h"
                    mViewBinding.tvCarMileage.text = "--km"
                    mViewBinding.tvCarSoc.text = "--%"
                    showSellStatus(-1)
                }
            } else {
                showSellStatus(-1)
            }
        }
        // 车辆状态
        mViewModel.vehicleStatusLiveData.observe(this) {
            // Errors are ignored, so the last shown values stay on screen.
            when (it) {
                is Resource.Error -> {

                }
                is Resource.Success -> {
                    it.data?.let { data ->
                        fillVehicleStatusData(data)
                    }
                }
            }
        }
        // 车辆告警状态
        mViewModel.vehicleAlarmStatusLiveData.observe(this) {
            if (it is Resource.Success) {
                // Counts abnormal alarm items in the first response element, or none when it or
                // its alarmInfo is missing. For example, 3 items with 2 abnormal show the group
                // with "共2项故障报警".
                val abnormalList =
                    if (it.data?.firstOrNull()?.alarmInfo == null) arrayListOf()
                    else it.data?.firstOrNull()?.alarmInfo?.filter { alarmInfo -> alarmInfo.isAbnormal() }
                        ?: arrayListOf()
                mViewBinding.groupAlarmInfo.visibility =
                    if (abnormalList.isNotEmpty()) View.VISIBLE else View.GONE
                if (abnormalList.isNotEmpty()) {
                    mViewBinding.tvAlarmNumber.text = "共${abnormalList.size}项故障报警"
                }
                alarmStatusVo = it.data?.firstOrNull()
            }
        }
        // 行驶轨迹
        mViewModel.drivingPathLiveData.observe(this) {
            if (it is Resource.Success) {
                it.data?.let { data ->
                    fillDrivingPathData(data)
                }
            }
        }
        // 商品信息
        mViewModel.goodsLiveData.observe(this) {
            // Checked regardless of resource state, so any emission with a null or empty list
            // toasts and opens no dialog.
            if (it.data?.list.isNullOrEmpty()) {
                "暂无商品可购买".toast()
                return@observe
            }
            it.data?.list?.let { list ->
                val goodsFragment =
                    ContainerGoodsDialogFragment.newInstance(list)
                // Submitting in the goods dialog opens the pay dialog on top.
                goodsFragment.setCallback(object : ContainerGoodsDialogFragment.Callback {
                    override fun clickSubmit() {
                        PayDialogFragment.newInstance()
                            .showNow(supportFragmentManager, "payDialog")
                    }
                })
                goodsFragment.showNow(supportFragmentManager, "goodsFragment")
            }
        }
        // 远程控制
        mViewModel.remoteControlLiveData.observe(this) {
            if (it is Resource.Success) {
                "发送成功".toast()
            } else if (it is Resource.Error) {
                "发送失败".toast()
            }
        }
        // 默认车辆信息
        mViewModel.vehicleInfoLiveData.observe(this) {
            it.data?.let { vo ->
                initVehicleInfo(vo)
            }
        }
        // 运营区域
        mViewModel.operatingAreaLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                // Expects "lng,lat;lng,lat…", so index 1 is latitude and index 0 is longitude. An
                // empty string draws nothing, while a point without a comma or with a non-numeric
                // part throws.
                resource.data?.let { area ->
                    if (area.isNullOrEmpty()) return@let
                    val latLngs = arrayListOf<LatLng>()
                    area.split(";").forEach { point ->
                        val split = point.split(",")
                        latLngs.add(LatLng(split[1].toDouble(), split[0].toDouble()))
                    }
                    // 计算中心点经纬度
                    var lat = 0.0
                    // The center is the plain average. For example, points (30,114) and (32,116)
                    // give (31,115) as latitude and longitude.
                    latLngs.forEach { latLng ->
                        lat += latLng.latitude
                    }
                    lat /= latLngs.size

                    var lng = 0.0
                    latLngs.forEach { latLng ->
                        lng += latLng.longitude
                    }
                    lng /= latLngs.size
                    centerPoint = LatLng(lat, lng)
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(centerPoint, 18.0f)
                    )
                    // The first point is appended after averaging, so it closes the outline
                    // without being counted twice in the center.
                    latLngs.add(latLngs[0])
                    addOperateArea(latLngs)
                }
            }
        }
        mViewModel.hailingSpotLiveData.observe(this) {
            if (it is Resource.Success) {
                // A null list toasts; otherwise the dialog gets a copy as an ArrayList.
                if (it.data == null) {
                    "无可用召车点".toast()
                } else {
                    val hiringCarFragment =
                        HiringCarFragment.newInstance(ArrayList(it.data!!))
                    hiringCarFragment.callback = object : HiringCarFragment.Callback {
                        // The chosen spot gets the current vin stamped on it before the call
                        // request is sent.
                        override fun confirm(position: CallVehicleReqVo) {
                            position.vin = defaultVehicleVin
                            mViewModel.callVehicle(position)
                        }
                    }
                    hiringCarFragment.showNow(supportFragmentManager, "HiringCarFragment")
                }
            } else if (it is Resource.Error) {
                // Error toasts show the throwable message only when one exists.
                it.throwable?.message?.toast()
            }
        }
    }

    /**
     * Loads the vehicle image with the default car icon as placeholder and fallback. It stores the
     * vin and info, then requests the operating area and online status. Shop and operation entries
     * appear only for model code "T15". The three remote buttons are enabled only when control is
     * exactly true, so null disables them.
     */
    private fun initVehicleInfo(vehicleInfo: VehicleInfoVo) {
        // 车辆图标
        mViewBinding.ivCar.load(vehicleInfo.img) {
            crossfade(true)
            placeholder(R.mipmap.ic_car)
            error(R.mipmap.ic_car)
        }
        // 车辆型号名称
        mViewBinding.tvCarName.text = vehicleInfo.modelName
        // Throws if the vehicle has no vin, before any request is made.
        defaultVehicleVin = vehicleInfo.vin!! // 车辆vin
        defaultVehicleInfo = vehicleInfo
        // 获取车辆运营区域
        mViewModel.getOperatingArea(defaultVehicleVin)
        // 获取车辆在线状态
        mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
        val isT15 = vehicleInfo.modelCode == "T15"
        mViewBinding.ivShop.visibility = if (isT15) View.VISIBLE else View.GONE
        mViewBinding.ivOperation.visibility = if (isT15) View.VISIBLE else View.GONE
        mViewBinding.tvRemoteStart.isEnabled = vehicleInfo.control == true
        mViewBinding.tvFlameOut.isEnabled = vehicleInfo.control == true
        mViewBinding.tvHiringCar.isEnabled = vehicleInfo.control == true
    }

    /**
     * Sends nothing until the user confirms the dialog, and does nothing before vehicle info is
     * loaded. Start needs both the vin and msisdn from the info, with !! throwing on null. Stop
     * uses only the stored vin. Outcomes are toasted by the remoteControlLiveData observer.
     */
    fun operateVehicle(isStart: Boolean) {
        if (!this::defaultVehicleInfo.isInitialized) return
        CommonDialog.create()
            .setMessage("点击【确认】发送车控指令\n即进行远程控车操作")
            .setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    if (isStart) { //启动
                        mViewModel.startVehicle(defaultVehicleInfo.vin!!, defaultVehicleInfo.msisdn!!)
                    } else { //熄火
                        mViewModel.flameOutVehicle(defaultVehicleVin)
                    }
                }
            })
            .show(supportFragmentManager, "operateVehicleDialog")
    }

    /**
     * 填充车辆状态数据
     *
     * @param statusVo ViewVehicleVo
     */
    private fun fillVehicleStatusData(statusVo: ViewVehicleVo) {
        // 地图
        if (!mViewBinding.ivMapRoute.isSelected && statusVo.latitude != null && statusVo.longitude != null) {
            // The marker moves only outside route mode and when both coordinates are present.
            // Coordinates are placed on the map as received.
            updateCarPosition(LatLng(statusVo.latitude, statusVo.longitude))
        }
        // 车辆状态
        showSellStatus(statusVo.status)
        // 车速
        mViewBinding.tvCarSpeed.text = "${statusVo.speed ?: "--"}km/h"
        // 总里程
        mViewBinding.tvCarMileage.text = "${statusVo.mile ?: "--"}km"
        // 电池电量
        mViewBinding.tvCarSoc.text = "${statusVo.soc ?: "--"}%"
    }

    /**
     * 填充行驶轨迹数据
     *
     * @param drivingPathVo DrivingPathVo
     */
    private fun fillDrivingPathData(drivingPathVo: DrivingPathVo) {
        // A null drop list draws nothing and leaves any earlier path on the map.
        drivingPathVo.dropList?.let { drawDrivingPath(it) }
    }

    /**
     * 绘制行驶轨迹
     *
     * @param dropPath List<DropVo>
     */
    private fun drawDrivingPath(dropPath: List<DropVo>) {
        val latLngList = ArrayList<LatLng>(dropPath.size)
        dropPath.forEach {
            // Every drop must carry both coordinates, otherwise !! throws.
            val latLng = LatLng(it.latitude!!, it.longitude!!)
            latLngList.add(latLng)
        }
        drivingPathPolyline?.remove()
        // Replaces the previous path with a 10-pixel line in the primary color.
        drivingPathPolyline = aMap.addPolyline(
            PolylineOptions()
                .addAll(latLngList)
                .width(10f)
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
        )
    }

    /**
     * 更新当前车辆位置
     *
     * @param latLng LatLng
     */
    private fun updateCarPosition(latLng: LatLng) {
        // 更新车辆位置
        geocoderSearch.getFromLocationAsyn(
            RegeocodeQuery(
                LatLonPoint(
                    latLng.latitude,
                    latLng.longitude
                ),
                50f,
                GeocodeSearch.AMAP
            )
        )
        // Geocoding runs asynchronously with a 50-unit radius in AMap coordinates while the marker
        // is replaced immediately, so the address text can lag behind the marker.
        carMarker?.remove()
        carMarker = addMarker(latLng, R.mipmap.img_map_car_posit)
    }

    /**
     * 显示车辆状态
     *
     * @param status Int?
     */
    private fun showSellStatus(status: Int?) {
        // Status 1 shows started in green, 2 shows off, and -1 shows offline in grey. Any other
        // value, including null, shows the fault label in red. The same color tints the leading
        // dot drawable and the text.
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.shape_car_status_point) as GradientDrawable
        val color: Int
        when (status) {
            1 -> {
                //启动
                mViewBinding.tvCarStatus.text = "启动"
                color = ContextCompat.getColor(this, R.color.color_5cb531)
            }
            2 -> {
                //熄火
                mViewBinding.tvCarStatus.text = "熄火"
                color = ContextCompat.getColor(this, R.color.color_a28a3d)
            }
            -1 -> {
                // 车辆不在线
                mViewBinding.tvCarStatus.text = "车辆不在线"
                color = ContextCompat.getColor(this, R.color.color_bbbbbb)
            }
            else -> {
                mViewBinding.tvCarStatus.text = "故障"
                color = ContextCompat.getColor(this, R.color.color_e60020)
            }
        }
        mViewBinding.tvCarStatus.visibility = View.VISIBLE
        mViewBinding.tvCarStatus.setTextColor(color)
        drawable.setColor(color)
        mViewBinding.tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * wgs84 to gcj02
     * @param latLng
     * @return
     */
    private fun coordinateConvert(latLng: LatLng): LatLng {
        // Treats the input as GPS coordinates and returns the AMap converter's result.
        val converter = CoordinateConverter(this)
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(latLng)
        return converter.convert()
    }

    // 添加mark
    private fun addMarker(latLng: LatLng, markerImage: Int): Marker {
        // Builds a non-draggable, non-flat marker whose icon is decoded from the given resource.
        val options = MarkerOptions()
        options.apply {
            position(latLng)
            draggable(false)
            icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        markerImage
                    )
                )
            )
            setFlat(false)
        }
        return aMap.addMarker(options)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Map destruction follows the activity's own teardown.
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-polls online status, which in turn re-fetches status and alarms if the
        // vehicle is online.
        if (this::defaultVehicleVin.isInitialized)
            mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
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

    /**
     * Runs on the main thread for each default-vehicle change. The area and marker are cleared
     * first, so nothing from the old vehicle stays if the new one has no area or is offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SetDefaultVehicleEvent) {
        operateAreaPolyline?.remove()
        carMarker?.remove()
        initVehicleInfo(event.vehicleInfoVo)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; it finds its vehicle through the view model.
            Intent(context, AdminAutopilotActivity::class.java).also { context.startActivity(it) }
        }

    }

}
