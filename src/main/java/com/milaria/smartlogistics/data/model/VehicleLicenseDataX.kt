/*
 * Holds the vehicle license fields as plain strings, including dates and the copy flag, so no
 * parsing or checking of their format happens here.
 */
package com.milaria.smartlogistics.data.model

data class VehicleLicenseDataX(
    val address: String,
    val engineNumber: String,
    val isCopy: String,
    val issueAuthority: String,
    val issueDate: String,
    val licensePlateNumber: String,
    val model: String,
    val owner: String,
    val registrationDate: String,
    val useNature: String,
    val vehicleType: String,
    val vinCode: String
)
