/*
 * Value holder for four integers x, y, w and h, compared by content.
 */
package com.milaria.smartlogistics.data.model

data class Box(
    val x: Int,
    val y: Int,
    val w: Int,
    val h: Int
)
