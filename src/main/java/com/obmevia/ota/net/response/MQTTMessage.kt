/*
 * MQTT message envelope where msgVersion is the only required field; otaMessage and rcsMessage are
 * mutable so they can be assigned later.
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep

@Keep
data class MQTTMessage(
    val sessionId: String? = null,
    val sendTime: String? = null,
    val msgId: String? = null,
    val message: Message? = null,
    val msgAttr: MsgAttr? = null,
    val msgVersion: String,
    var otaMessage: OTAMessage? = null,
    var rcsMessage: RCSMessage? = null
)
