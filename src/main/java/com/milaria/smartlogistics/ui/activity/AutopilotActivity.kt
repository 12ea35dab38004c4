/*
 * Shows a vehicle's position, selling status and operating area on an AMap map, and opens a
 * goods-purchase flow. Each resume requests the default vehicle. When vehicle info arrives, its
 * vin is stored and the online status and operating area are requested for it. An online vehicle
 * then triggers a status request, whose coordinates and speed move the car marker and set the
 * status label. The map view is created lazily and gets its lifecycle calls from the activity's
 * own callbacks.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.model.ViewVehicleVo
import com.milaria.smartlogistics.databinding.ActivityAutopilotBinding
import com.milaria.smartlogistics.event.LogoutEvent
import com.milaria.smartlogistics.ui.fragment.ContainerGoodsDialogFragment
import com.milaria.smartlogistics.ui.fragment.PayDialogFragment
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.AutopilotViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class AutopilotActivity : Hilt_AutopilotActivity() {

    private val mViewBinding: ActivityAutopilotBinding by lazy {
        ActivityAutopilotBinding.inflate(layoutInflater)
    }
    private val mViewModel: AutopilotViewModel by viewModels()

    /**
     * Set only in initVehicleInfo; onResume checks isInitialized before using it, and the
     * online-status observer runs only after a request made with it.
     */
    private lateinit var defaultVehicleVin: String

    private var carMarker: Marker? = null
    private var operateAreaPolyline: Polyline? = null
    /**
     * Initial camera target and fallback for the position button. It is replaced by the average
     * point of the operating area once that loads.
     */
    private var centerPoint = LatLng(30.514092, 114.159320)


    /**
     * Built lazily on first access in initView with zoom 19 and no tilt or bearing, so the camera
     * starts at centerPoint's value at that moment.
     */
    private val mapView by lazy {
        val options = AMapOptions()
        options.camera(CameraPosition(centerPoint, 19f, 0f, 0f))
        TextureMapView(this, options)
    }

    private val aMap by lazy {
        mapView.map
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {

        // The map view must get onCreate with the saved state before its map is configured or the
        // view is attached.
        mapView.onCreate(savedInstanceState)

        mapView.map.uiSettings.isZoomControlsEnabled = false

        mViewBinding.flContainer.addView(mapView)

        setClickEvent()

        observerData()
    }

    private fun setClickEvent() {
        mViewBinding.ivPosition.singleClick {
            // With no marker (vehicle offline or no position reported yet), the camera falls back
            // to centerPoint. It is tilted 30 degrees, unlike the initial camera.
            val carLatLng = carMarker?.position ?: centerPoint
            val cameraPosition = CameraPosition(carLatLng, 19f, 30f, 0f)
            val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
            aMap.moveCamera(update)
        }

        mViewBinding.ivShop.singleClick {
            mViewModel.getCounterGoods()
        }
    }

    private fun observerData() {
        mViewModel.goodsLiveData.observe(this) {
            // Null data and an empty list both end in the toast, so no dialog opens.
            if (it.data?.list.isNullOrEmpty()) {
                toast("暂无商品可购买")
                return@observe
            }
            it.data?.list?.also { list ->
                val dialog = ContainerGoodsDialogFragment.newInstance(list)
                // Submitting in the goods dialog opens the pay dialog on top of it.
                dialog.setCallback(object : ContainerGoodsDialogFragment.Callback {
                    override fun clickSubmit() {
                        val payDialog = PayDialogFragment.newInstance()
                        payDialog.showNow(supportFragmentManager, "payDialog")
                    }
                })
                dialog.showNow(supportFragmentManager, "goodsFragment")
            }
        }

        mViewModel.vehicleOnlineStatusLiveData.observe(this) {
            if (it is Resource.Success) {
                // Only a true isHighStatus leads to a position request. False or null data removes
                // the marker and shows the non-selling state; the -1.0 speed is ignored on that
                // path.
                if (it.data?.isHighStatus() == true) {
                    logi("车辆在线")
                    mViewModel.getVehicleStatus(defaultVehicleVin)
                } else {
                    carMarker?.remove()
                    carMarker = null
                    showSellStatus(false, -1.0)
                }
            } else {
                // Any non-success result hides the status label.
                mViewBinding.tvCarStatus.visibility = View.INVISIBLE
            }
        }

        mViewModel.vehicleStatusLiveData.observe(this) {
            if (it is Resource.Success) {
                // A success with null data changes nothing, so the previous marker and label stay.
                if (it.data != null) {
                    fillData(it.data!!)
                }
            } else if (it is Resource.Error) {
                mViewBinding.tvCarStatus.visibility = View.INVISIBLE
                it.throwable?.message?.also { message ->
                    toast(message)
                }
            }
        }

        mViewModel.vehicleInfoLiveData.observe(this) {
            if (it.data != null) {
                initVehicleInfo(it.data!!)
            }
        }

        mViewModel.operatingAreaLiveData.observe(this) {
            if (it is Resource.Success) {
                if (!it.data.isNullOrEmpty()) {
                    val arrayList = arrayListOf<LatLng>()
                    // The data holds "lng,lat" pairs joined by ";", longitude first. For example,
                    // "114.1,30.5;114.2,30.6" gives LatLng(30.5,114.1) and LatLng(30.6,114.2).
                    it.data!!.split(";").forEach { polygonLon ->
                        val list = polygonLon.split(",")
                        val latLng = LatLng(list[1].toDouble(), list[0].toDouble())
                        arrayList.add(latLng)
                    }
                    // 计算多边形中心点并设置地图中心，只是简单的取了多边形经纬度的平均值
                    val lat = arrayList.sumOf { it.latitude } / arrayList.size
                    // Using the two example points: the latitude average is (30.5+30.6)/2 = 30.55
                    // and the longitude average is 114.15.
                    val lng = arrayList.sumOf { it.longitude } / arrayList.size
                    centerPoint = LatLng(lat, lng)
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 18f))
                    // 添加运营区边框
                    arrayList.add(arrayList[0])
                    addOperateArea(arrayList)
                }
            }
        }
    }

    private fun initVehicleInfo(vehicleInfo: VehicleInfoVo) {
        // 显示车图片
        mViewBinding.ivCar.apply {
            load(vehicleInfo.img) {
                crossfade(true)
                placeholder(R.mipmap.ic_car)
                error(R.mipmap.ic_car)
            }
        }
        mViewBinding.tvCarName.text = vehicleInfo.modelName
        // The vin must be stored before the two requests below, and before onResume can re-request
        // the online status.
        defaultVehicleVin = vehicleInfo.vin!!
        mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
        mViewModel.getOperatingArea(defaultVehicleVin)
        //判断是否有无人超市，如果有的话显示无人超市图标
        val isHas = vehicleInfo.modelCode == "T15"
        mViewBinding.ivShop.isVisible = isHas
    }

    private fun fillData(viewVehicleVo: ViewVehicleVo) {
        // The marker is replaced only when both coordinates are present; otherwise the old one
        // stays. The coordinates are plotted as received.
        if (viewVehicleVo.latitude != null && viewVehicleVo.longitude != null) {
            val convertLatLng = LatLng(viewVehicleVo.latitude!!, viewVehicleVo.longitude!!)
            carMarker?.remove()
            carMarker = addMarker(convertLatLng, R.mipmap.img_map_car_posit)
        }

        // A null speed leaves the status label as it was.
        viewVehicleVo.speed?.also {
            showSellStatus(true, it)
        }
    }

    private fun addOperateArea(latlngs: List<LatLng>) {
        // Removing the previous outline keeps repeated area results from stacking polylines on the
        // map.
        operateAreaPolyline?.remove()
        val options = PolylineOptions()
            .addAll(latlngs)
            .width(this.dp2px(4).toFloat())
            .setDottedLine(true)
            .color(ContextCompat.getColor(this, R.color.color_e60020))
        operateAreaPolyline = aMap.addPolyline(options)
    }

    /**
     * Treats the input as a GPS coordinate and returns it converted by AMap's CoordinateConverter.
     */
    private fun coordinateConvert(latLng: LatLng): LatLng {
        val converter = CoordinateConverter(this)
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(latLng)
        return converter.convert()
    }

    private fun addMarker(latLng: LatLng, markerImage: Int): Marker {
        val options = MarkerOptions()
        options.position(latLng)
        options.draggable(false)
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    markerImage
                )
            )
        )
        // A non-flat marker stays upright facing the screen rather than lying on the tilted map.
        options.isFlat = false
        return aMap.addMarker(options)
    }


    /**
     * There are three cases. Offline shows grey "non-selling". Online with speed above 0.0001
     * shows blue "driving". Otherwise it shows green "selling". For example, a speed of 0.00005
     * counts as stopped and so as selling.
     */
    private fun showSellStatus(isOnline: Boolean, speed: Double) {
        val drawable = ContextCompat.getDrawable(
            this, R.drawable.shape_car_status_point
        ) as GradientDrawable
        var color = ContextCompat.getColor(this, R.color.color_6dd400)
        if (!isOnline) {// 非售卖中
            mViewBinding.tvCarStatus.text = "非售卖状态"
            color = ContextCompat.getColor(this, R.color.color_bbbbbb)
        } else if (speed > 0.0001) {
            mViewBinding.tvCarStatus.text = "车辆行驶中"
            color = ContextCompat.getColor(this, R.color.color_00489d)
        } else {
            mViewBinding.tvCarStatus.text = "正常售卖中"
        }
        // The label is made visible again here, after error paths may have hidden it.
        mViewBinding.tvCarStatus.visibility = View.VISIBLE
        mViewBinding.tvCarStatus.setTextColor(color)
        // The same color tints both the text and the leading dot drawable.
        drawable.setColor(color)
        mViewBinding.tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The default vehicle is re-requested on every resume. Online status is requested here
        // only once a vin is known, so the first resume relies on the vehicle-info observer
        // instead.
        mViewModel.getDefaultVehicle()
        if (this::defaultVehicleVin.isInitialized) {
            mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
        }
        mapView.onResume()
    }

    /**
     * When a logout event is delivered on the main thread, the default vehicle is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverLogoutEvent(logoutEvent: LogoutEvent) {
        mViewModel.getDefaultVehicle()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the map state into the same bundle that initView later passes to mapView.onCreate.
        mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use AutopilotActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AutopilotActivity::class.java))
        }
    }
}
