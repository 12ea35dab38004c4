package com.milaria.smartlogistics.data.model

/**
 * A position in the recognised image.
 */
data class VehicleLicenseValuePo(
    val x: Int,
    val y: Int
)
