/*
 * Holds a vin with latitude, longitude, speed, soc, two status codes, start and end times, and a
 * DropVo list; all nullable.
 */
package com.milaria.smartlogistics.data.model

data class TrackPlaybackVo(
    val dropList: List<DropVo>?,
    val endTime: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val soc: Double?,
    val speed: Double?,
    val startTime: Long?,
    val status: Int?,
    val statusCome: Int?,
    val vin: String?
)
