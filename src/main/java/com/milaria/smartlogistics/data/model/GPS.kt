/*
 * Value pair of two doubles, lat and lon, compared field by field.
 */
package com.milaria.smartlogistics.data.model

data class GPS(
    val lat: Double,
    val lon: Double
)
