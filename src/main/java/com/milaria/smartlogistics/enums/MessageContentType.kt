/*
 * Two kinds of message content: HTML markup or a URL.
 */
package com.milaria.smartlogistics.enums

enum class MessageContentType {
    HTML,
    URL
}
