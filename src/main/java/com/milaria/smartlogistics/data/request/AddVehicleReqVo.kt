/*
 * Pairs nullable, mutable engineNo and vin values for a vehicle request.
 */
package com.milaria.smartlogistics.data.request

data class AddVehicleReqVo(
    var engineNo: String?,
    var vin: String?
)
