/*
 * Immutable value whose seven properties are all required and non-null; unlike its sibling models
 * it is not Parcelable.
 */
package com.milaria.smartlogistics.data.model

data class Figure(
    val box: Box,
    val h: Int,
    val points: List<Point>,
    val type: String,
    val w: Int,
    val x: Int,
    val y: Int
)
