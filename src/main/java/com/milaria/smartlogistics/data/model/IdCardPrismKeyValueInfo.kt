/*
 * Immutable record of key and value strings, each with an integer probability, plus an
 * IdCardValuePo list.
 */
package com.milaria.smartlogistics.data.model

data class IdCardPrismKeyValueInfo(
    val key: String,
    val keyProb: Int,
    val value: String,
    val valuePos: List<IdCardValuePo>,
    val valueProb: Int
)
