package com.milaria.smartlogistics.data.model

/**
 * A destination for map navigation; isServiceStation tells the coordinates' system apart, isWalkRoute the route
 * type.
 */
data class AddressVo(
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val isServiceStation: Boolean,
    val isWalkRoute: Boolean = false
)
