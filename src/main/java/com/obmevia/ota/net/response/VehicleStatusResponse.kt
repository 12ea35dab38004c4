/*
 * Only carNo has a default, so callers must supply the other four values.
 */
package com.obmevia.ota.net.response

data class VehicleStatusResponse(
    var carNo: String? = "",
    var vin: String?,
    var appUpgradeStatus: Int?,
    var hasNewVersion: String?,
    var message: String?
)
