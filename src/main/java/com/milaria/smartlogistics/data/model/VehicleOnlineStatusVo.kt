/*
 * Reports three nullable integer flags as booleans, each true only when its value equals 1.
 */
package com.milaria.smartlogistics.data.model

/**
 * 车辆在线状态 VO
 */
data class VehicleOnlineStatusVo(
    val cpe: Int?,
    val tbox: Int?,
    val highStatus: Int?
) {
    /**
     * Null, 0 or any other number gives false, so a missing status reads as offline.
     */
    fun isCpeOnline(): Boolean = cpe == 1
    fun isTboxOnline(): Boolean = tbox == 1
    fun isHighStatus(): Boolean = highStatus == 1
}
