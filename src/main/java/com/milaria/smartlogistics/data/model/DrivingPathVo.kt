package com.milaria.smartlogistics.data.model

/**
 * 行驶路径点
 */
data class DrivingPathVo(
    /**
     * 落点信息
     */
    val dropList: List<DropVo>?,
    /**
     * 结束时间
     */
    val endTime: Int?,
    /**
     * 纬度
     */
    val latitude: Double?,
    /**
     * 经度
     */
    val longitude: Double?,

    /**
     * 电池电量SOC
     */
    val soc: Int?,
    /**
     * 车速
     */
    val speed: Int?,
    /**
     * 车辆启动时间
     */
    val startTime: Int?,
    /**
     * 车辆状态
     */
    val status: Int?,
    /**
     * 状态来源
     */
    val statusCome: Int?,
    /**
     * 车架号
     */
    val vin: String?
)
