/*
 * Serializable, all-nullable record of a task message's type, result and failure reason.
 */
package com.obmevia.ota.net.response

import java.io.Serializable

data class MessageInfo(
    var failReason: String?, //失败原因
    var messageType: Int?, //消息类型
    var resultType: Int?,
    var taskId: Int? //任务号
) : Serializable
