/*
 * Wraps a single VehicleLicenseFace value under the name face.
 */
package com.milaria.smartlogistics.data.model

data class VehicleLicenseData(
    val face: VehicleLicenseFace
)
