/*
 * Pairs a condition string with a status flag, and both default to null.
 */
package com.milaria.smartlogistics.data.model

data class PreCondition(
    val condition: String? = null,
    val status: Boolean? = null
)
