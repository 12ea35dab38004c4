package com.obmevia.ota.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

/**
deviceNumber	true	String	系统业务码(车机上传)
vin	true	String	车辆码
accountId	true	String	账户id
 */
data class TaskParam(
    val vin: String,
    val accountId: String,
    val deviceNumber: String
) : BaseReqParameter()
