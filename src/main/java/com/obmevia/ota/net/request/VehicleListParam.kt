package com.obmevia.ota.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

/**
 * deviceNumber	String 系统业务码(车机上传)
accountId	 String	账户id
 */
data class VehicleListParam(
    /**
     * 车辆code
     */
    var vins: List<String>?,
    var accountId: String?,

    /**
     * 系统业务码
     */
    var deviceNumber: String?
) : BaseReqParameter() {
}
