/*
 * Shows one vehicle on an AMap map, with its image and name, a status label, a position marker and
 * a dotted outline of its operating area. onResume and logout events call getDefaultVehicle. When
 * vehicleInfoLiveData carries data, the VIN is stored and the online-status and operating-area
 * requests are sent. A Success with online status then requests vehicle status, whose coordinates
 * and speed drive the marker and the label. The shop button loads counter goods and chains a goods
 * dialog into a pay dialog. The map view's lifecycle callbacks are forwarded by hand from the
 * fragment's own.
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
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.MapsInitializer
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
import com.milaria.smartlogistics.databinding.FragmentGeneralHomeBinding
import com.milaria.smartlogistics.event.LogoutEvent
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.GeneralHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用车型首页
 */
@AndroidEntryPoint(BaseFragment::class)
class GeneralHomeFragment : Hilt_GeneralHomeFragment() {

    private val mViewBinding by lazy { FragmentGeneralHomeBinding.inflate(layoutInflater) }
    private val mViewModel: GeneralHomeViewModel by viewModels()
    /**
     * Privacy flags are set before the view is built. The initial camera reads centerPoint when
     * the view is first used, which is in initView, at zoom 19 with no tilt or bearing.
     */
    private val mapView: TextureMapView by lazy {
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        val options = AMapOptions().camera(
            CameraPosition(
                centerPoint,
                19f,
                0f,
                0f
            )
        )
        TextureMapView(requireContext(), options)
    }
    private val aMap: AMap by lazy {
        mapView.map
    }
    /**
     * Stays null while no car position is shown. The position button then falls back to
     * centerPoint.
     */
    var carMarker: Marker? = null
    private var operateAreaPolyline: Polyline? = null
    /**
     * Replaced by the average of the operating-area vertices once that area loads.
     */
    var centerPoint: LatLng = LatLng(30.514092, 114.15932) // 车辆所属作业区中心点信息
    /**
     * Assigned only in initVehicleInfo. onHiddenChanged checks isInitialized before reading it.
     */
    private lateinit var defaultVehicleVin: String

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The map view must receive onCreate before its map is configured or shown.
        mapView.onCreate(savedInstanceState)
        mapView.map.uiSettings.isZoomControlsEnabled = false
        mViewBinding.flContainer.addView(mapView)
        setClickEvent()
        observerData()
    }

    private fun setClickEvent() {
        val ivPosition = mViewBinding.ivPosition
        // Centers on the car if a marker exists, otherwise on the area center, at zoom 19 tilted
        // 30 degrees.
        ivPosition.singleClick {
            val position = carMarker?.position ?: centerPoint
            val update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    position,
                    19f,
                    30f,
                    0f
                )
            )
            aMap.moveCamera(update)
        }
        val ivShop = mViewBinding.ivShop
        ivShop.singleClick {
            mViewModel.getCounterGoods()
        }
    }

    private fun observerData() {
        mViewModel.goodsLiveData.observe(this) {
            // Covers both null data and an empty list.
            if (it.data?.list.isNullOrEmpty()) {
                toast("暂无商品可购买")
            } else {
                it.data?.list?.let { list ->
                    ContainerGoodsDialogFragment.newInstance(list).apply {
                        // Inside apply, an unqualified childFragmentManager would resolve to the
                        // goods dialog's. The qualified one attaches the pay dialog to this
                        // fragment instead.
                        setCallback(object : ContainerGoodsDialogFragment.Callback {
                            override fun clickSubmit() {
                                PayDialogFragment.newInstance()
                                    .showNow(this@GeneralHomeFragment.childFragmentManager, "payDialog")
                            }
                        })
                    }.showNow(childFragmentManager, "goodsFragment")
                }
            }
        }
        mViewModel.vehicleOnlineStatusLiveData.observe(this) {
            // Loading and error results hide the label with INVISIBLE, which keeps its layout
            // space. An offline Success clears the marker and shows the grey non-sale state. The
            // speed passed there is ignored because isOnline is false.
            if (it is Resource.Success) {
                if (it.data?.isHighStatus() == true) {
                    logi("车辆在线")
                    mViewModel.getVehicleStatus(defaultVehicleVin)
                } else {
                    carMarker?.remove()
                    carMarker = null
                    showSellStatus(false, -1.0)
                }
            } else {
                mViewBinding.tvCarStatus.visibility = View.INVISIBLE
            }
        }
        mViewModel.vehicleStatusLiveData.observe(this) {
            // A Success with null data and any loading result leave the screen unchanged.
            if (it is Resource.Success && it.data != null) {
                // 填充数据
                fillData(it.data)
            } else if (it is Resource.Error) {
                mViewBinding.tvCarStatus.visibility = View.INVISIBLE
                it.throwable?.message?.let { msg -> toast(msg) }
            }
        }
        mViewModel.vehicleInfoLiveData.observe(this) {
            it.data?.let { vehicleInfo ->
                initVehicleInfo(vehicleInfo)
            }
        }
        mViewModel.operatingAreaLiveData.observe(this) {
            if (it is Resource.Success && !it.data.isNullOrEmpty()) {
                val list = mutableListOf<LatLng>()
                // Expects "lng,lat" pairs joined by ";". For example, "114.1,30.5;114.2,30.6"
                // gives LatLng(30.5,114.1) and LatLng(30.6,114.2), because index 1 is the
                // latitude.
                it.data!!.split(";").forEach { ret ->
                    val split = ret.split(",")
                    list.add(
                        LatLng(
                            split[1].toDouble(),
                            split[0].toDouble()
                        )
                    )
                }
                // The center is the arithmetic mean of the vertices. The two points above give
                // (30.55, 114.15).
                var centerPointX = 0.0
                list.forEach { latlng ->
                    centerPointX += latlng.latitude
                }
                centerPointX /= list.size
                var centerPointY = 0.0
                list.forEach { latlng ->
                    centerPointY += latlng.longitude
                }
                centerPointY /= list.size
                centerPoint = LatLng(centerPointX, centerPointY)
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 18f))
                // Repeating the first vertex closes the outline into a ring. This happens after
                // averaging so the duplicate does not skew the center.
                list.add(list[0])
                addOperateArea(list)
            }
        }
    }

    private fun initVehicleInfo(vehicleInfo: VehicleInfoVo) {
        val ivCar = mViewBinding.ivCar
        // The bundled car icon shows while loading and if the image fails.
        ivCar.load(vehicleInfo.img) {
            crossfade(true)
            placeholder(R.mipmap.ic_car)
            error(R.mipmap.ic_car)
        }
        mViewBinding.tvCarName.text = vehicleInfo.modelName
        // Throws if the VIN is null. The status and area requests below depend on this value.
        defaultVehicleVin = vehicleInfo.vin!!
        mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
        mViewModel.getOperatingArea(defaultVehicleVin)
        // The shop button appears only for model code "T15".
        val isVisibility = vehicleInfo.modelCode == "T15"
        mViewBinding.ivShop.isVisible = isVisibility
    }

    private fun fillData(viewVehicleVo: ViewVehicleVo) {
        val latitude = viewVehicleVo.latitude
        val longitude = viewVehicleVo.longitude
        // The marker is replaced only when both coordinates are present. Otherwise the previous
        // marker stays where it was.
        if (latitude != null && longitude != null) {
            val latLng = LatLng(latitude, longitude)
            carMarker?.remove()
            carMarker = addMarker(latLng, R.mipmap.img_map_car_posit)
        }
        val speed = viewVehicleVo.speed
        // With a null speed, the label keeps its previous state.
        if (speed != null) {
            showSellStatus(true, speed)
        }
    }

    private fun addOperateArea(latlngs: List<LatLng>) {
        // Removing the old outline stops repeated area results from stacking polylines.
        operateAreaPolyline?.remove()
        val polylineOptions = PolylineOptions().addAll(latlngs).width(this.dp2px(4).toFloat()).setDottedLine(true).color(
            ContextCompat.getColor(requireContext(), R.color.color_e60020)
        )
        operateAreaPolyline = aMap.addPolyline(polylineOptions)
    }

    /**
     * Converts a GPS-sourced point into the map's own coordinate system with AMap's
     * CoordinateConverter.
     */
    private fun coordinateConvert(latLng: LatLng): LatLng {
        val converter = CoordinateConverter(requireContext())
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS)
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(latLng)
        // 执行转换操作
        return converter.convert()
    }

    private fun addMarker(latLng: LatLng, markerImage: Int): Marker {
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.draggable(false)
        // The resource is decoded into a new bitmap on every call.
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources, markerImage
                )
            )
        )
        // A non-flat marker faces the screen rather than lying on the tilted map plane.
        markerOptions.setFlat(false)
        return aMap.addMarker(markerOptions)
    }

    private fun showSellStatus(isOnline: Boolean, speed: Double) {
        val drawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_car_status_point
            ) as GradientDrawable
        val color: Int
        // Offline takes priority over speed. When online, a speed of 0.5 shows the blue driving
        // state, while 0.00005 falls under the 1E-4 threshold and shows the green selling state.
        when {
            // 离线状态
            !isOnline -> {
                mViewBinding.tvCarStatus.text = "非售卖状态"
                color =
                    ContextCompat.getColor(requireContext(), R.color.color_bbbbbb)
            }
            speed > 1E-4 -> {
                // 有速度【速度大于0.0001】
                mViewBinding.tvCarStatus.text = "车辆行驶中"
                color = ContextCompat.getColor(requireContext(), R.color.color_00489d)
            }
            else -> {
                // 无速度
                mViewBinding.tvCarStatus.text = "正常售卖中"
                color = ContextCompat.getColor(requireContext(), R.color.color_6dd400)
            }
        }
        // Shown again here because the observers may have made it INVISIBLE.
        mViewBinding.tvCarStatus.isVisible = true
        mViewBinding.tvCarStatus.setTextColor(color)
        drawable.setColor(color)
        // The tinted dot is drawn at its intrinsic size to the left of the text.
        mViewBinding.tvCarStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the default vehicle, which refreshes the vehicle info through its
        // observer.
        mViewModel.getDefaultVehicle()
        mapView.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isHidden matches hidden here. The online status is refreshed on reappearing, but only
        // once a VIN is known.
        if (!isHidden && ::defaultVehicleVin.isInitialized) {
            mViewModel.getVehicleOnlineStatus(defaultVehicleVin)
        }
    }

    /**
     * Runs on the main thread, so it can reach the view model and views directly. Reloads the
     * default vehicle after a logout.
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
        // Lets the map restore its state through the onCreate call in initView.
        mapView.onSaveInstanceState(outState)
    }
}
