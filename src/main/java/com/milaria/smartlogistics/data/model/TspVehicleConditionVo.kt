/*
 * Carries one set of vehicle readings as a data class whose properties are all read-only, so a
 * change means calling copy; every property is nullable, so an absent reading stays null instead
 * of needing a default.
 */
package com.milaria.smartlogistics.data.model

/**
 * Readings are stored as strings, so a caller that needs numbers must convert them and handle
 * null; only time and recvTime are Long.
 */
data class TspVehicleConditionVo(
    val airPress: String?,
    val coolantTem: String?,
    val dpfDiff: String?,
    val fuelFlow: String?,
    val intakeVolume: String?,
    val mileage: String?,
    val reagentAllowance: String?,
    val rotateSpeed: String?,
    val scrNoxDown: String?,
    val scrNoxUp: String?,
    val scrTemIn: String?,
    val scrTemOut: String?,
    val speed: String?,
    val tankLevel: String?,
    val time: Long?,
    val torqueOut: String?,
    val torqueRub: String?,
    val chargeSta: String?,
    val crankshaft: String?,
    val ctrlTem: String?,
    val enSta: String?,
    val fuelCostRate: String?,
    val powMode: String?,
    val recvTime: Long?,
    val rotateRotque: String?,
    val soc: String?,
    val sta: String?,
    val tem: String?,
    val totalCur: String?,
    val totalVol: String?,
    val type: String?,
    val vehSta: String?,
    val vin: String?
)
