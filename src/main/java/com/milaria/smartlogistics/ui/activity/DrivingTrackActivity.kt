/*
 * Shows one vehicle's driving track for a chosen time range on an AMap map. initView embeds a
 * MapView and asks the view model for the track of the default vehicle VIN. The range runs from
 * the start time TimeUtils.ofTimeZero gives for the current calendar up to now. Tapping the time
 * label opens a date picker, and a new range sends the same request again. The view model's
 * LiveData delivers the result: on success the polyline and start/end markers are replaced and the
 * camera moves, and on error a toast is shown. The activity forwards its lifecycle callbacks to
 * the MapView.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Checkable
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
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
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.DropVo
import com.milaria.smartlogistics.data.request.TrackPlaybackReqVo
import com.milaria.smartlogistics.databinding.ActivityDrivingTrackBinding
import com.milaria.smartlogistics.ui.widget.datepicker.DrivingTrackDatePicker
import com.milaria.smartlogistics.utils.lastClickTime
import com.milaria.smartlogistics.utils.TimeUtils
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.DrivingTrackViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

// 行驶轨迹
@AndroidEntryPoint(BaseActivity::class)
class DrivingTrackActivity : Hilt_DrivingTrackActivity() {

  companion object {
    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, DrivingTrackActivity::class.java))
    }
  }

  private val mViewModel by viewModels<DrivingTrackViewModel>()


  private val mViewBinding by lazy {
    ActivityDrivingTrackBinding.inflate(layoutInflater)
  }

  /**
   * Same pattern for both ends of the range label, at load and after picking.
   */
  private val timeFormat = "yyyy/MM/dd HH:mm"

  /**
   * Camera target when the map is created, and the fallback centre in moveMapToCenter when no
   * point has both coordinates.
   */
  private val centerPoint = LatLng(30.514142, 114.159310)

  /**
   * Created on first access in initView, at zoom 18 with no tilt or bearing.
   */
  private val mapView by lazy {
    MapView(this, AMapOptions().camera(CameraPosition(centerPoint, 18f, 0F, 0F)))
  }

  private val aMap by lazy {
    mapView.map
  }

  /**
   * Overlays from the last result are kept so the next result can remove them before drawing new
   * ones.
   */
  private var startMarker: Marker? = null
  private var endMarker: Marker? = null

  private var startCircleMarker: Marker? = null
  private var endCircleMarker: Marker? = null

  private var trackPolyline: Polyline? = null

  /**
   * Read once, then used by every request on this screen, including those from the picker.
   */
  private val defaultVin by lazy {
    DataStoreHelper.getDefaultVehicleVin()
  }

  override fun getContentView() = mViewBinding.root

  override fun getViewModel() = mViewModel

  override fun initView(savedInstanceState: Bundle?) {

    // This call creates the lazy mapView and must come before the map is touched.
    mapView.onCreate(savedInstanceState)
    mapView.map.uiSettings.isZoomControlsEnabled = false
    mViewBinding.flContainer.addView(mapView)

    val startCalendar = Calendar.getInstance()
    TimeUtils.ofTimeZero(startCalendar)
    val end = System.currentTimeMillis()
    // Both bounds are sent as epoch-millisecond strings.
    mViewModel.getTrackPlayback(
      TrackPlaybackReqVo(
        this.defaultVin,
        startCalendar.timeInMillis.toString(),
        end.toString()
      )
    )
    mViewBinding.tvTime.text =
      "${TimeUtils.millis2String(
        startCalendar.timeInMillis,
        timeFormat
      )} — ${TimeUtils.millis2String(end, timeFormat)}"

    mViewBinding.tvTime.setOnClickListener {
      // Ignore repeated clicks within 800 ms
      val currentTimeMillis = System.currentTimeMillis()
      // Example: a click at 1000 ms, then another at 1500 ms, gives a 500 ms gap, which is not
      // above 800, so the second is dropped. Checkable views always pass.
      if (currentTimeMillis - it.lastClickTime > 800 || it is Checkable) {
        it.lastClickTime = currentTimeMillis
        val view = it as TextView
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so 11 is the last month of that year. Hour and minute
        // keep their current values.
        calendar.set(2020, 11, 1)
        // The selectable window runs from the calendar's time to the moment of the click.
        DrivingTrackDatePicker(
          this, calendar.timeInMillis, System.currentTimeMillis()
        ).apply {
          this.setCallback(object : DrivingTrackDatePicker.Callback {
            override fun onTimeSelected(startMillis: Long, endMillis: Long) {
              mViewBinding.tvTime.text =
                "${TimeUtils.millis2String(
                  startMillis,
                  timeFormat
                )} — ${TimeUtils.millis2String(endMillis, timeFormat)}"
              mViewModel.getTrackPlayback(
                TrackPlaybackReqVo(
                  defaultVin,
                  startMillis.toString(),
                  endMillis.toString()
                )
              )
            }
          })
        }
          .apply {
          this.setCancelable(false)
          this.setScrollLoop(false)
          // The picker opens at the earliest selectable time, not at the range now shown.
          this.show(calendar.timeInMillis)
        }
      }
    }

    mViewModel.drivingTrackLiveData.observe(this) {
      // If dropList is null, nothing is redrawn and the previous overlays stay on the map.
      if (it is Resource.Success) {
        val data = it.data
        data?.dropList?.let { dropList ->
          drawTrack(dropList)
          drawStartAndEndMarker(dropList)
          moveMapToCenter(dropList)
        }
      } else if (it is Resource.Error) {
        it.throwable?.message?.let { errorMsg ->
          toast(errorMsg)
        }
      }
    }

  }

  /**
   * An empty list removes the old markers and adds none, because firstOrNull and lastOrNull return
   * null.
   */
  private fun drawStartAndEndMarker(dropList: List<DropVo>) {
    // 起点
    startMarker?.remove()
    startCircleMarker?.remove()
    dropList.firstOrNull()?.let {
      val position = LatLng(it.latitude!!, it.longitude!!)
      startCircleMarker = addMarker(position, R.mipmap.icon_route_circle)
      // The pin sits on the same point as the circle, with its info window moved 60 px by
      // setInfoWindowOffset.
      startMarker = addMarker(position, R.mipmap.ic_track_start, -60)
    }

    // 终点
    endMarker?.remove()
    endCircleMarker?.remove()
    // With a single point, the start and end markers stack at the same position.
    dropList.lastOrNull()?.let {
      val position = LatLng(it.latitude!!, it.longitude!!)
      endCircleMarker = addMarker(position, R.mipmap.icon_route_circle)
      endMarker = addMarker(position, R.mipmap.ic_track_end, -60)
    }
  }

  private fun drawTrack(dropList: List<DropVo>) {
    // Only one track polyline exists at a time, so the old one is removed before the new one is
    // added.
    trackPolyline?.remove()
    val latLngList = dropList.map {
      LatLng(it.latitude!!, it.longitude!!)
    }
    trackPolyline = aMap.addPolyline(
      PolylineOptions().addAll(latLngList).width(10f)
        .color(ContextCompat.getColor(this, R.color.colorPrimary))
    )
  }

  private fun moveMapToCenter(dropList: List<DropVo>) {
    // Takes the first point with both coordinates rather than a true centre. A partly null point
    // falls back per coordinate to centerPoint.
    val centerDropVo = dropList.firstOrNull {
      it.latitude != null && it.longitude != null
    }
    val centerLatLng = LatLng(
      centerDropVo?.latitude ?: centerPoint.latitude,
      centerDropVo?.longitude ?: centerPoint.longitude
    )
    // Zoom 12 replaces the initial zoom of 18.
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 12F))
  }

  private fun addMarker(
    latLng: LatLng,
    markerImage: Int,
    offsetY: Int = 0
  ): Marker {
    // The marker is built non-draggable and not flat, with its icon decoded from a drawable
    // resource each call.
    val option = MarkerOptions()
    option.run {
      position(
        latLng
      ).draggable(false).setInfoWindowOffset(0, offsetY)
    }
    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, markerImage)))
    option.isFlat = false
    return aMap.addMarker(option)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The map's lifecycle methods run after the activity's own, in each forwarded callback.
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
    // Lets the map write its own state into the same bundle that initView later passes to
    // onCreate.
    mapView.onSaveInstanceState(outState)
  }

}
