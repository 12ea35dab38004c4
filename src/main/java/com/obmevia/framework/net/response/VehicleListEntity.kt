package com.obmevia.framework.net.response

/**
 * One vehicle of the account's vehicle list (account/vehicle/getVehicleList), handed to the host
 * through DFTCSdkCallback.refreshVehicleList.
 */
data class VehicleListEntity(
    val vin: String? = null,
    val licensePlate: String? = null
)
