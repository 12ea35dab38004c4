package com.milaria.smartlogistics.data.request

//轨迹回放请求类
data class TrackPlaybackReqVo(
    val vin: String? = null,//车辆唯一id
    val startTime: String? = null,//开始时间
    val endTime: String? = null//结束时间
)
