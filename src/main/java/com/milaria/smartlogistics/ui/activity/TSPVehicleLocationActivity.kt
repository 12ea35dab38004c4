/*
 * Shows one vehicle on an AMap map view that is created in code, centred at zoom 19 on the
 * coordinate passed in the start intent. initView attaches the map and places the car marker at
 * that coordinate. It then asks the view model for a fresh location by vehicle id; each usable
 * result replaces the marker and starts an asynchronous reverse geocode, whose listener fills in
 * the address text. The navigation and locate buttons both use the current marker position,
 * falling back to the intent coordinate. The activity forwards its lifecycle callbacks to the map
 * view.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.AddressVo
import com.milaria.smartlogistics.databinding.ActivityTspvehicleLocationBinding
import com.milaria.smartlogistics.utils.NavigationHelper
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TspVehicleLocationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleLocationActivity : Hilt_TSPVehicleLocationActivity() {

    companion object {
        private const val KEY_LATLNG = "latLng"
        private const val KEY_VEHICLE_ID = "vehicleId"
        /**
         * The LatLng is stored as a Parcelable extra and the id as a String; centerPoint and
         * initView read them back under the same keys.
         */
        @JvmStatic
        fun start(context: Context, vehicleId: String, latLng: LatLng) {
            context.startActivity(
                Intent(context, TSPVehicleLocationActivity::class.java)
                    .putExtra(KEY_LATLNG, latLng)
                    .putExtra(KEY_VEHICLE_ID, vehicleId)
            )
        }

    }

    /**
     * This is the only marker the screen tracks, because updateCarPosition removes the previous
     * one before adding its replacement.
     */
    private var carMarker: Marker? = null
    private val mViewModel by viewModels<TspVehicleLocationViewModel>()

    private val mViewBinding: ActivityTspvehicleLocationBinding by lazy {
        ActivityTspvehicleLocationBinding.inflate(layoutInflater)
    }

    /**
     * This is null when the activity is started without the coordinate extra. In that case the
     * navigation button is hidden and no marker is placed until the view model returns a location.
     */
    private val centerPoint: LatLng? by lazy {
        intent.getParcelableExtra<LatLng>(KEY_LATLNG)
    }

    /**
     * The camera is built with target centerPoint, zoom 19, tilt 0 and bearing 0, so the first
     * frame is already on the vehicle without a later camera move.
     */
    private val mapView: MapView by lazy {
        val options = AMapOptions()
        options.camera(CameraPosition(centerPoint, 19f, 0f, 0f))
        MapView(this, options)
    }

    private val aMap: AMap by lazy { mapView.map }

    private val geocoderSearch: GeocodeSearch by lazy { GeocodeSearch(this) }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must get onCreate with the saved state before it is added to the layout and
        // before markers are drawn on it.
        mapView.onCreate(savedInstanceState)
        mViewBinding.flContainer.addView(mapView)
        updateCarPosition(centerPoint)

        mViewBinding.tvNavigation.singleClick {
            // The destination name is whatever the address view shows, so it can still be empty or
            // "--" if the reverse geocode has not returned.
            val carLatLng = carMarker?.position
                ?: centerPoint
            carLatLng?.let {
                val toAddress = mViewBinding.tvCarAddress.text.toString()
                NavigationHelper.startNavi(
                    this@TSPVehicleLocationActivity,
                    AddressVo(it.latitude, it.longitude, toAddress, false)
                )
            }
        }
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                // Any missing result shows "--". The result code is not checked, so a failed
                // lookup looks the same as an empty one.
                mViewBinding.tvCarAddress.text = regeocodeResult?.regeocodeAddress?.formatAddress
                    ?: "--"
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
            }

        })

        // The camera is reset to the same zoom and angles as the initial camera.
        mViewBinding.tvPosition.singleClick {
            val carLatLng = carMarker?.position ?: centerPoint
            val cu = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    carLatLng,
                    19f,
                    0f,
                    0f
                )
            )
            aMap.moveCamera(cu)
        }

        // With no vehicle id, no request is made and the screen stays on the intent coordinate.
        intent.getStringExtra(KEY_VEHICLE_ID)?.let {
            mViewModel.getVehicleLocation(it)
        }
        mViewModel.vehicleLocationLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    it.throwable?.message?.let { msg -> toast(msg) }
                }
                is Resource.Success -> {
                    // A position is applied only when both coordinates are present, so a result
                    // with just one of them is ignored. Errors without a message are silent.
                    it.data?.takeIf { d ->
                        d.latitude != null && d.longitude != null
                    }?.let { d ->
                        updateCarPosition(
                            LatLng(
                                d.latitude!!,
                                d.longitude!!
                            )
                        )
                    }

                }
                else -> {}
            }
        }

    }


    /**
     * A null position hides navigation and returns early, leaving the old marker and address
     * untouched. Otherwise it geocodes within a 50 metre radius in AMap coordinates and swaps the
     * marker.
     */
    private fun updateCarPosition(latLng: LatLng?) {
        mViewBinding.tvNavigation.isVisible = latLng != null
        if (latLng == null) return
        //添加坐标点
        val query =
            RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 50F, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
        carMarker?.remove()
        carMarker = addMarker(
            latLng,
            R.mipmap.img_map_car_posit
        )

    }

    /**
     * The icon bitmap is decoded from resources on every call. Setting isFlat to false keeps the
     * marker upright when the map is tilted.
     */
    private fun addMarker(latLng: LatLng, markerImage: Int): Marker? {
        val options = MarkerOptions()
        options.position(latLng)
        options.draggable(false)
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(resources, markerImage)
            )
        )
        options.isFlat = false
        return aMap.addMarker(options)
    }


    /**
     * These callbacks forward each activity lifecycle event to the map view after the superclass
     * has handled it.
     */
    override fun onDestroy() {
        super.onDestroy()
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
