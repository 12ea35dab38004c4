/*
 * Bundles a data string and a type with their list of points.
 */
package com.milaria.smartlogistics.data.model

data class Code(
    val data: String,
    val points: List<Point>,
    val type: String
)
