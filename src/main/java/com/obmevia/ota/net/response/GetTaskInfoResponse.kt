/*
 * Mutable holder of task version, release note, install time and size, all nullable strings.
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep

@Keep
data class GetTaskInfoResponse(
        var version: String?,
        var installReleaseNote: String?,
        var installTime: String?,
        var fileSize: String?,
)
