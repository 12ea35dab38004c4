/*
 * Wraps a single nullable fleet name for a request.
 */
package com.milaria.smartlogistics.data.request

data class AddFleetVo(
    val fleetName: String?
)
