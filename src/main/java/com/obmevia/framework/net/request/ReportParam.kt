/*
 * Report request body; both parts default to null and stay mutable.
 */
package com.obmevia.framework.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

data class ReportParam(var commonData: CommonData? = null,
                       var trackingData: TrackingData? = null) : BaseReqParameter()
