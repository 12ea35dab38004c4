package com.milaria.smartlogistics.data.request

/**
 *
 *          ——> appId String
 *          ——> ids  String[]
 *          ——> type String
 *          ——> clientId String
 */
data class ReadMessageReqVo(
    val appId: String = "DFAC_ECAR",
    val clientId: String? = null,
    val ids: List<String>? = null,
    val type: String? = null,
) {
}
