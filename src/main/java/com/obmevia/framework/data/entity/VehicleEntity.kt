/*
 * Serializable vehicle record; the plate may be null, the VIN is non-null.
 */
package com.obmevia.framework.data.entity

import java.io.Serializable

data class VehicleEntity(
    var licensePlate: String?,  // 车牌号
    var vin: String
) : Serializable
