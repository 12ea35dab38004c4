/*
 * Request parameters for a task with an operation type; upTime may be omitted and then defaults to
 * null.
 */
package com.obmevia.ota.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

data class FeasibilityParam(
    val vin: String,
    val operType: Int,
    val taskId: String,
    val accountId: String,
    val deviceNumber: String,
    val upTime: String? = null
) : BaseReqParameter()
