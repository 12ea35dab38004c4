package com.milaria.smartlogistics.data.request

/**
 * 运营概览请求参数
 * @param timeType 时间类型，默认 0
 * @param vin 车辆VIN码
 * @param p 默认 1
 */
data class OperationOverviewReqVo(
    var timeType: Int = 0,
    val vin: String? = null,
    var p: Int = 1
)
