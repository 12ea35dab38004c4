/*
 * Wraps an AMap location client set up for a single high-accuracy fix, and forwards that fix, or
 * its error code and text, to an optional LocationCallBack. The constructor builds the option and
 * the client and registers this object as the listener, so startMapLocation can be called right
 * away. The callback can be passed in then or set later through setLocationCallBack. Every result
 * that reaches onLocationChanged ends with a call to stopMapLocation.
 */
package com.milaria.smartlogistics.utils

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * 高德地图定位，获取当前位置，定位成功一次之后就会停止，如果想持续定位，参照说明文档
 * @param mContext 上下文
 * @param mLocationCallBack 如果需要自定义定位逻辑，则需要在定位成功获取经纬度后，再封装成bean类 返回出来自行处理，定位结果需要及时循环，
 * 否则拿不到回调的，所以最好在Activity或者Fragmeng的生命周期中，要及时停止定位
 */
class MapLocationHelper constructor(
    private val mContext: Context, private var mLocationCallBack: LocationCallBack? = null
) :
    AMapLocationListener {
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Public and mutable, but it is applied to the client only once, in initLocation.
     */
    var mLocationOption: AMapLocationClientOption? = null

    init {
        initLocation()
    }

    private fun initLocation() {
        /**初始化定位**/
        mLocationOption = AMapLocationClientOption().also {
            /**设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式**/
            it.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            /**获取一次定位**/
            it.isOnceLocation = true
        }

        mLocationClient = AMapLocationClient(mContext).also {
            it.setLocationListener(this)
            it.setLocationOption(mLocationOption)
        }
    }


    /**
     * 开始定位
     */
    fun startMapLocation() {
        // The isStarted check turns repeated start calls into no-ops while a request is running.
        if (mLocationClient != null && !mLocationClient!!.isStarted) {
            mLocationClient?.startLocation()
        }
    }

    /**
     * 停止定位
     */
    fun stopMapLocation() {
        if (mLocationClient != null && mLocationClient!!.isStarted) {
            mLocationClient?.stopLocation()
        }
    }

    /**
     * @param locationCallBack 通过接口回调获取定位结果，在外部处理定位成功或失败的后续逻辑
     */
    fun setLocationCallBack(locationCallBack: LocationCallBack) {
        this.mLocationCallBack = locationCallBack
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null result sends no callback, yet the client is still stopped below.
        if (aMapLocation != null) {
            // Any nonzero errorCode is treated as a failure and is logged under the AmapError tag
            // together with its errorInfo.
            if (aMapLocation.errorCode == 0) {//0代表定位成功
                mLocationCallBack?.onLocationSuccess(aMapLocation)//定位成功的回调

            } else {
                /**定位失败**/
                /**错误代码**/
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo
                )
//                定位失败的回调
                mLocationCallBack?.onLocationFailure(
                    aMapLocation.errorCode,
                    aMapLocation.errorInfo
                )
            }
        }
        // Runs after success, failure and null results alike, so the client stops after whichever
        // result arrives first.
        stopMapLocation()//定一次位即停止定位，以免频繁定位
    }

    /**
     * Only one listener is held at a time; while none is set, successes are ignored and failures
     * are only logged.
     */
    interface LocationCallBack {
        /**
         * 定位成功的回调
         * @param location 返回AMapLocation对象，可以拿到自己想要的数据
         */
        fun onLocationSuccess(location: AMapLocation)

        /**
         * 定位失败的回调
         * @param errorCode 错误码
         * @param errorInfo 错误信息
         */
        fun onLocationFailure(errorCode: Int, errorInfo: String)
    }
}
