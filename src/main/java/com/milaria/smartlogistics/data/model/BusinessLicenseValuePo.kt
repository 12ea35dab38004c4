package com.milaria.smartlogistics.data.model

/**
 * A position in the recognised image.
 */
data class BusinessLicenseValuePo(
    val x: Int,
    val y: Int
)
