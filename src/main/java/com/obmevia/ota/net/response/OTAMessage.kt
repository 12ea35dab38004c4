package com.obmevia.ota.net.response

import androidx.annotation.Keep

/**
 * Install progress pushed over MQTT (push type "ota001"): resultType is the install step,
 * versionInfo the upgrade it belongs to, failReason set when the step is a failure.
 */
@Keep
data class OTAMessage(
    val resultType: Int? = null,
    val versionInfo: NewVersionInfo? = null,
    val failReason: String? = null
)
