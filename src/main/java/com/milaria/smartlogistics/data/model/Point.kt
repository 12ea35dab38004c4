package com.milaria.smartlogistics.data.model

/**
 * A position in the recognised image.
 */
data class Point(
    val x: Int,
    val y: Int
)
