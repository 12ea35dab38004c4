/*
 * Latest installed version, its release note and finish time, all defaulting to null.
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep

@Keep
data class LastVersionInfo(
    val version: String? = null,
    val installReleaseNote: String? = null,
    val updateFinshTime: String? = null
)
