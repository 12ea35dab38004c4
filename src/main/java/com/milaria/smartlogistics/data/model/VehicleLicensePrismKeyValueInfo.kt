/*
 * Pairs a key with its value, gives integer probabilities for each, and lists the value's
 * positions.
 */
package com.milaria.smartlogistics.data.model

data class VehicleLicensePrismKeyValueInfo(
    val key: String,
    val keyProb: Int,
    val value: String,
    val valuePos: List<VehicleLicenseValuePo>,
    val valueProb: Int
)
