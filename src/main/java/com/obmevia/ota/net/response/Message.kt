/*
 * Push payload with all-null defaults; noticeContent and voiceContent are typed Any, so callers
 * must check their runtime type.
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep

@Keep
data class Message(
        val appID: String? = null,
        val msgTitle: String? = null,
        val pushBody: String? = null,
        val pushBodyType: String? = null,
        val pushType: String? = null,
        val businessSubtype: String? = null,
        val noticeContent: Any? = null,
        val voiceContent: Any? = null
)
