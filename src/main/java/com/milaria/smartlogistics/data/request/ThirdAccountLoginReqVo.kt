/*
 * Bundles nullable third-party login fields; only the device model and name get defaults, from
 * getBrand() and getDeviceName().
 */
package com.milaria.smartlogistics.data.request

import com.milaria.smartlogistics.utils.getBrand
import com.milaria.smartlogistics.utils.getDeviceName

/**
 * Those two defaults are evaluated on each construction where they are omitted.
 */
data class ThirdAccountLoginReqVo(

    var code: String? = null,

    var thirdType: String? = null,

    var deviceId: String? = null,

    var redirectUri: String? = null,

    var deviceModel: String? = getBrand(),

    var deviceName: String? = getDeviceName(),

    var identityToken: String? = null
)
