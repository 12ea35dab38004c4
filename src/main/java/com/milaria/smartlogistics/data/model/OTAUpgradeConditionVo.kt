/*
 * Bundles PreCondition entries, a status flag and a vin, each defaulting to null.
 */
package com.milaria.smartlogistics.data.model

data class OTAUpgradeConditionVo(
    val preCondition: List<PreCondition>? = null,
    val status: Boolean? = null,
    val vin: String? = null
)
