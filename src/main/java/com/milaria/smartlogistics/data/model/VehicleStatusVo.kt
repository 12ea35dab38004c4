package com.milaria.smartlogistics.data.model

/**
 * 车辆状态返回
 * @param vin 车架号
 * @param soc 电量
 * @param vehicleType 车辆类型
 */
data class VehicleStatusVo(
    val allTime: Double?,
    val dayTime: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val mile: Double?,
    val plateNo: String?,
    val soc: Double?,
    val speed: Double?,
    val startTime: String?,
    val status: Int?,
    val statusCome: Int?,
    val vehicleType: String?,
    val vin: String?
)
