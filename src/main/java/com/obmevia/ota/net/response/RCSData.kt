/*
 * Holds nullable query and control fields for the RCS data, each defaulting to null when not
 * supplied.
 */
package com.obmevia.ota.net.response

/**
 * Because every parameter has a default, RCSData() builds an instance with all fields null.
 */
data class RCSData(
    val acQry: String? = null,
    val carHornsQry: String? = null,
    val controlRequest: Boolean? = null,
    val controlResult: String? = null,
    val doorQry: String? = null,
    val flashLightQry: String? = null,
    val lightQry: String? = null,
    val seat1HeatingQry: String? = null,
    val seat2HeatingQry: String? = null,
    val sunroofQry: String? = null,
    val trunkQry: String? = null,
    val windowQry: String? = null
)
