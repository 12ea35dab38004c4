package com.milaria.smartlogistics.data.request

/**
 * ——> beginTime 开始时间
 * ——> endTime 结束时间
 * ——> readed 是否已读
 * ——> type 消息类型
 *
 */
data class MessageListReqVo(
    val beginTime: Int? = null,
    val endTime: Int? = null,
    val readed: Boolean? = null,
    val type: String? = null,
)
