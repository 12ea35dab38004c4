package com.milaria.smartlogistics.data.model

/**
 * 行驶行为统计数据
 *
 * @property engineOil 发动机油耗
 * @property mileage 行驶里程
 * @property vehicleOil 车辆油耗
 */
data class DrivingBehaviorCountVo(
    val engineOil: String? = null,
    val mileage: String? = null,
    val vehicleOil: String? = null
)
