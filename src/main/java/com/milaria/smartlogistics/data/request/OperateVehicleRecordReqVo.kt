package com.milaria.smartlogistics.data.request

/**
 *
 *      ——> pageIndex 分页参数
 *      ——> pageSize 分页参数 显示数量
 *      ——> vin  VIN String
 *      ——> endTime 结束时间
 *      ——> startTime 开始时间
 */
data class OperateVehicleRecordReqVo(
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val vin: String? = null,
    val endTime: Long? = null,
    val startTime: Long? = null,
)
