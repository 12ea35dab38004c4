/*
 * Shows the hailing spots passed in its arguments as markers on an AMap map inside a
 * non-cancelable dialog, lets the user pick one, and reports the pick through Callback.
 * newInstance puts the list in the arguments and onCreate copies it into hailingSpots.
 * onViewCreated then creates the map, adds one marker per spot with the spot's list index as its
 * title, and centres the camera on the average converted position. Marker clicks swap icons and
 * track lastMarker, and confirm parses that title back into an index. The MapView lifecycle is
 * forwarded from the fragment's own callbacks.
 */
package com.milaria.smartlogistics.ui.fragment

import com.milaria.smartlogistics.utils.dp2px
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.HailingSpotVo
import com.milaria.smartlogistics.data.request.CallVehicleReqVo
import com.milaria.smartlogistics.databinding.FragmentHiringCarBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast

class HiringCarFragment : AppCompatDialogFragment() {

    /**
     * Filled once in onCreate; marker titles are indices into this list, so its order must stay
     * unchanged after markers are added.
     */
    private val hailingSpots: MutableList<HailingSpotVo> by lazy { mutableListOf() }

    private val hailingSpotMarkers: MutableList<Marker> by lazy { mutableListOf() }

    /**
     * Currently selected marker; null until the first marker click, and confirm refuses to proceed
     * while it is null.
     */
    private var lastMarker: Marker? = null

    /**
     * Inflated on first access and reused, so onCreateView and every later reference share the
     * same views and MapView.
     */
    private val mViewBinding: FragmentHiringCarBinding by lazy {
        FragmentHiringCarBinding.inflate(layoutInflater)
    }

    private val aMap: AMap by lazy {
        mViewBinding.mapView.map
    }

    /**
     * Assigned by the host; when null, confirm only dismisses the dialog.
     */
    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing list key leave hailingSpots empty instead of throwing.
        hailingSpots.addAll(
            arguments?.getParcelableArrayList<HailingSpotVo>(ARG_HAILING_SPOT_LIST) ?: emptyList()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        dialog?.let { dlg ->
            dlg.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dlg.setCanceledOnTouchOutside(false)
            dlg.setCancelable(false)
        }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Repeats the non-cancelable setting at the fragment level, so back presses do not dismiss
        // the dialog.
        setCancelable(false)

        // The MapView must receive onCreate before its map is used for markers and camera moves
        // below.
        mViewBinding.mapView.onCreate(savedInstanceState)
        mViewBinding.mapView.map.uiSettings.apply {
            isZoomControlsEnabled = false
        }

        // Passing the index lets addMarker read the spot and store the index in the marker title.
        hailingSpots.forEachIndexed { index, hailingSpot ->
            addMarker(index, R.mipmap.ic_choose_point_normal)?.let {
                hailingSpotMarkers.add(it)
            }
        }

        // 拿到所有点定位的中心点
        val tarLatLngList = hailingSpots.map {
            // Each spot must carry non-null lat and lng; a null throws here.
            coordinateConvert(LatLng(it.lat!!, it.lng!!))
        }

        // Centre is the plain average of the converted points, e.g. latitudes 30.0 and 30.2 give
        // 30.1; the camera then moves there at zoom 18.
        val latCenter = tarLatLngList.sumOf { it.latitude } / hailingSpots.size
        val lngCenter = tarLatLngList.sumOf { it.longitude } / hailingSpots.size

        // 设置地图中心点
        val tarLatLng = LatLng(latCenter, lngCenter)
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tarLatLng, 18f))

        setClickEvent()
    }

    private fun setClickEvent() {
        mViewBinding.btnCancel.singleClick {
            dismissAllowingStateLoss()
        }

        mViewBinding.btnConfirm.singleClick {
            val marker = lastMarker
            if (marker == null) {
                toast("请选择一个召车地点")
                return@singleClick
            }
            // 标记的标题保存的是召车点在列表中的下标
            val index = marker.title.toInt()
            val tarSpot = hailingSpots[index]
            callback?.confirm(CallVehicleReqVo(
                tarSpot.lat,
                tarSpot.lng,
                null,
                tarSpot.heading
            ))
            dismissAllowingStateLoss()
        }

        // Clicking a new marker gives it the selected icon, restores the normal icon on the
        // previous one, and records it; clicking the already selected marker changes nothing.
        // Returning true reports the click as handled by this listener.
        aMap.setOnMarkerClickListener {
            if (it != lastMarker) {
                it.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.mipmap.img_hiring_car_position)
                    )
                )
                lastMarker?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, R.mipmap.ic_choose_point_normal)
                    )
                )
                lastMarker = it
            }
            true
        }

    }

    /**
     * Builds a non-draggable, non-flat marker at the GPS-converted position of
     * hailingSpots[index], with the index as title, and adds it to aMap.
     */
    private fun addMarker(index: Int, markerImage: Int): Marker? {
        // 添加Marker显示定位位置
        val currentLatLng = LatLng(hailingSpots[index].lat!!, hailingSpots[index].lng!!)

        val option = MarkerOptions()
        // 设置Marker的所有数据
        option.title(index.toString())
        // 设置坐标转换
        option.position(coordinateConvert(currentLatLng))
        // 设置不可拖拽
        option.draggable(false)
        // 设置显示的图标
        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,
            markerImage)))

        // 设置Marker不平贴地图
        option.setFlat(false)

        // 添加到地图上
        return aMap.addMarker(option)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Fixes the dialog at 295 by 450 dp, dims the content behind it to 0.6, and gives the
            // window a transparent background.
            setLayout(
                this@HiringCarFragment.dp2px(295),
                this@HiringCarFragment.dp2px(450)
            )
            attributes.dimAmount = 0.6f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
            )
        }
        // Each MapView lifecycle call mirrors the fragment callback of the same name.
        mViewBinding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * 有些设备上定位可能会有偏移，可使用高德地图提供的坐标转换工具类,将定位SDK获取的坐标数据转换为高德坐标系
     *
     * @param sourceLatLng 需要转换的位置，
     *
     * @return 返回需要使用的进行地图相关操作显示的经纬度,如添加Marker等
     */
    private fun coordinateConvert(sourceLatLng: LatLng): LatLng {
        // Treats the source as a GPS coordinate and returns its position in the map's coordinate
        // system.
        val converter = CoordinateConverter(requireContext())
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS)
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng)
        // 执行转换操作
        return converter.convert()
    }

    companion object {
        private const val ARG_HAILING_SPOT_LIST = "hailingSpots"

        /**
         * The list is stored in the arguments bundle, so onCreate reads it from there rather than
         * from a field.
         */
        @JvmStatic
        fun newInstance(data: ArrayList<HailingSpotVo>) =
            HiringCarFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_HAILING_SPOT_LIST, data)
                }
            }
    }

    /**
     * Receives the chosen spot's lat, lng and heading just before the dialog dismisses itself.
     */
    interface Callback {
        fun confirm(position: CallVehicleReqVo)
    }
}
