package com.milaria.smartlogistics.data.model

/**
 * @Package com.milaria.smartlogistics.data.model
 * @ClassName: TSPVehicleLocationVo
 * @Description: 车辆定位
 */

data class TSPVehicleLocationVo (
    val latitude: Double?,
    val longitude: Double?
)
