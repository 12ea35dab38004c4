/*
 * Holds version fields: hasNewVersion and newVersionInfo can be reassigned, but lastVersionInfo
 * cannot.
 */
package com.obmevia.ota.net.response

data class TaskResponse(
    var hasNewVersion: String? = null,
    var newVersionInfo: NewVersionInfo? = null,
    val lastVersionInfo: LastVersionInfo? = null,
)
