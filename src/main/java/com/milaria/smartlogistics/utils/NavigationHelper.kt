/*
 * Lets the user pick an installed map app and sends it a destination taken from an AddressVo by
 * launching a view intent built from that app's URI scheme. startNavi builds the list of choices,
 * stores the address in a shared field and shows a bottom sheet. The sheet's click callback
 * dispatches on the item name to one of three private launchers. The launchers read that stored
 * address, so they rely on startNavi having run first. Each launcher either keeps or converts the
 * coordinates, depending on isServiceStation, before building its URI.
 */
package com.milaria.smartlogistics.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.model.AddressVo
import com.milaria.smartlogistics.data.model.GPS
import com.milaria.smartlogistics.data.model.SheetItemVo
import com.milaria.smartlogistics.ui.fragment.BottomSheetListDialogFragment

/**
 * 描述：地图导航工具类 <br>
 */
object NavigationHelper {

    /**
     * The list is filled only while it is empty, so after the first call that finds an app it is
     * reused for the life of the process. If no app was found, the installed-app check runs again
     * on the next call.
     */
    private val navigationTypes: MutableList<SheetItemVo> by lazy { mutableListOf() }
    /**
     * Holds the destination of the latest startNavi call and is read by the launchers when an item
     * is tapped; each call replaces it.
     */
    private lateinit var addressVo: AddressVo

    fun startNavi(activity: FragmentActivity, addressVo: AddressVo) {
        if (navigationTypes.isEmpty()) {
            if (AppUtils.isInstallApp(activity, GD_PACKAGE_NAME)) navigationTypes.add(SheetItemVo("高德地图"))
            if (AppUtils.isInstallApp(activity, BAIDU_PACKAGE_NAME)) navigationTypes.add(SheetItemVo("百度地图"))
            if (AppUtils.isInstallApp(activity, TENCENT_PACKAGE_NAME)) navigationTypes.add(SheetItemVo("腾讯地图"))
        }
        if (navigationTypes.isEmpty()) {
            ToastUtils.showShort("未安装地图应用，无法导航")
            return
        }
        // Assigned before the dialog is shown so the click handler's launcher sees this address;
        // it is left untouched when no map app is installed.
        this.addressVo = addressVo
        BottomSheetListDialogFragment.Builder()
            .setData(navigationTypes)
            .setOnItemClickListener(object : BottomSheetListDialogFragment.ItemClickListener {
                override fun onItemClickListener(position: Int) {
                    // The names are matched against the same literals added above, so a label
                    // changed in only one place is no longer dispatched.
                    when (navigationTypes[position].name) {
                        "百度地图" -> startBaiduNavi(activity)
                        "腾讯地图" -> startTencentNavi(activity)
                        "高德地图" -> startAMapNavi(activity)
                    }
                }
            }).create().showNow(activity.supportFragmentManager, "mapDialog")
    }

    /**
     * 腾讯地图导航
     */
    private fun startTencentNavi(context: Context) {
        val lat: Double
        val lon: Double
        // Service-station coordinates are passed through unchanged; other coordinates go through
        // gps84_To_Gcj02 first.
        if (addressVo.isServiceStation) {
            lat = addressVo.latitude
            lon = addressVo.longitude
        } else {
            val gps84ToGcj02: GPS? = GPSConverterUtils.gps84_To_Gcj02(addressVo.latitude, addressVo.longitude)
            lat = gps84ToGcj02!!.`lat`
            lon = gps84ToGcj02.lon
        }
        // type=walk 步行，type=drive驾车
        val model = if (addressVo.isWalkRoute) "walk" else "drive"
        val uri = ("qqmap://map/routeplan?type="
                + model.plus("&tocoord=").plus(lat).plus(",").plus(lon)
                + "&fromcoord=CurrentLocation").plus("&to=" + Uri.encode(addressVo.address))
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /**
     * 百度地图导航
     */
    private fun startBaiduNavi(context: Context) {
        // Service stations are converted with gcj02_To_Bd09 and other addresses with
        // gps84_To_bd09, so both paths yield the same coordinate form for the URI.
        val gps84ToGcj02: GPS? = if (addressVo.isServiceStation) GPSConverterUtils.gcj02_To_Bd09(addressVo.latitude, addressVo.longitude) else GPSConverterUtils.gps84_To_bd09(addressVo.latitude, addressVo.longitude)
        val lat = gps84ToGcj02!!.lat
        val lon = gps84ToGcj02!!.lon
        val type = if (addressVo.isWalkRoute) "walking" else "driving"
        val intent = Intent()
        // The address is URI-encoded so that characters such as '|' or '&' cannot split the
        // destination or query fields; src carries this app's package name.
        intent.data = Uri.parse(
            ("baidumap://map/direction?"
                    + "destination=name:" + Uri.encode(addressVo.address) + "|latlng:"
                    + lat + "," + lon + "&mode=" + type + "&src=" +
                    context.getPackageName())
        )
        context.startActivity(intent)
    }

    /**
     * 高德地图导航
     */
    private fun startAMapNavi(context: Context) {
        val lat: Double
        val lon: Double
        if (addressVo.isServiceStation) {
            lat = addressVo.latitude
            lon = addressVo.longitude
        } else {
            val gps84ToGcj02: GPS? = GPSConverterUtils.gps84_To_Gcj02(addressVo.latitude, addressVo.longitude)
            lat = gps84ToGcj02!!.lat
            lon = gps84ToGcj02.lon
        }
        // type  导航方式  0（驾车），2（步行）
        val type = if (addressVo.isWalkRoute) "2" else "0"
        val uri = StringBuilder()
        // For a driving route to lat 30.5, lon 114.3, the finished URI ends with
        // &dlat=30.5&dlon=114.3&t=0.
        uri.append("amapuri://route/plan/?dev=0&sourceApplication=")
        uri.append(context.getString(R.string.app_name))
        uri.append("&dname=")
        uri.append(Uri.encode(addressVo.address))
        uri.append("&dlat=")
        uri.append(lat)
        uri.append("&dlon=")
        uri.append(lon)
        uri.append("&t=")
        uri.append(type)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse(uri.toString())
        context.startActivity(intent)
    }

    /**
     * 百度地图包名
     */
    private const val BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap"

    /**
     * 高德地图包名
     */
    private const val GD_PACKAGE_NAME: String = "com.autonavi.minimap"

    /**
     * 腾讯地图包名
     */
    private const val TENCENT_PACKAGE_NAME = "com.tencent.map"
}
