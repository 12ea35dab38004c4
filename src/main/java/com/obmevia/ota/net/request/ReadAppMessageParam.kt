/*
 * Request parameters carrying only a mutable vehicle value, vin.
 */
package com.obmevia.ota.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

data class ReadAppMessageParam(
    /**
     * 传车辆信息
     */
    var vin: String
) : BaseReqParameter()
