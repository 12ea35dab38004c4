package com.obmevia.ota.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

/**
 * vin	true	String	车辆码
curPage	true	Number  当前页码
pageSize	true	Number 每页数量
accountId	true	String	账户id
deviceNumber	true	String	系统业务码(车机上传)
 */
data class HistoryListParam(
    val vin: String,
    val curPage: Int,
    val pageSize: Int,
    val accountId: String,
    val deviceNumber: String
) : BaseReqParameter()
