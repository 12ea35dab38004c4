package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 驾驶行为：行程轨迹信息
 */
@Parcelize
data class DrivingBehaviorTrackDetailVo(
    /**
     * vin码
     */
    val vin: String,
    /**
     * 平均速度
     */
    val avgSpeed: String?,
    /**
     * 开始时间
     */
    val beginTime: Long?,
    /**
     * 结束时间
     */
    val endTime: Long?,
    /**
     * 里程数
     */
    val mileage: String?,
    /**
     * 油耗
     */
    val oilPer: String?,
    /**
     * 在线时间
     */
    val olineTime: String?,
) : Parcelable
