/*
 * Holds one call-vehicle record: location, call and arrival times, and a status code.
 */
package com.milaria.smartlogistics.data.model

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class CallVehicleRecordVo(
    val address: String?,
    val arrivedTime: String?,
    val callDate: String?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    val status: Int?,
    val userId: String?
)
