package com.milaria.smartlogistics.data.model

/**
 * 行驶行为旅程数据
 *
 * @property avgSpeed 平均速度
 * @property beginTime 开始时间
 * @property endTime 结束时间
 * @property mileage 里程
 * @property oil 油耗
 * @property oilPer 单位油耗
 * @property olineTime 在线时间
 * @property total 合计
 */
data class DrivingBehaviorJourneyVo(
    val avgSpeed: String? = null,
    val beginTime: Long? = null,
    val endTime: Long? = null,
    val mileage: String? = null,
    val oil: String? = null,
    val oilPer: String? = null,
    val olineTime: String? = null,
    val total: String? = null
)
