/*
 * Third-party login choices as enum constants: WEIXIN, QQ and WEIBO.
 */
package com.milaria.smartlogistics.enums

enum class ThirdLoginType {
    WEIXIN,
    QQ,
    WEIBO
}
