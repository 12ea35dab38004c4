/*
 * Gives a fleet id and its vins as untyped list elements; both nullable.
 */
package com.milaria.smartlogistics.data.request

data class AddVehicleToFleetVo(
    val id: Int?,
    val vins: List<Any>?
)
