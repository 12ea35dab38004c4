/*
 * Holds one vehicle's position, mileage, speed and status readings; every field is nullable, so
 * any value may be missing.
 */
package com.milaria.smartlogistics.data.model

data class ViewVehicleVo(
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
