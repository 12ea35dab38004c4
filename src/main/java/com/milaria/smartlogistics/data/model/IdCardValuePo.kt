package com.milaria.smartlogistics.data.model

/**
 * A position in the recognised image.
 */
data class IdCardValuePo(
    val x: Int,
    val y: Int
)
