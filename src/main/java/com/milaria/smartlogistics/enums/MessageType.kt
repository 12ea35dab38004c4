/*
 * Message categories ALARM, OTA and PLATFORM_MSG, in declaration order.
 */
package com.milaria.smartlogistics.enums

enum class MessageType {
    ALARM,
    OTA,
    PLATFORM_MSG
}
