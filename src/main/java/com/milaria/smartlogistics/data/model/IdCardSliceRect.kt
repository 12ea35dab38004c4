/*
 * Four points stored as separate x0–x3 and y0–y3 integers; data-class equality compares all eight
 * values.
 */
package com.milaria.smartlogistics.data.model

data class IdCardSliceRect(
    val x0: Int,
    val x1: Int,
    val x2: Int,
    val x3: Int,
    val y0: Int,
    val y1: Int,
    val y2: Int,
    val y3: Int
)
