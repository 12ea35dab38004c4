/*
 * Maps a login type name to a redirect URI, giving null for null or any name other than QQ and
 * WEIBO.
 */
package com.milaria.smartlogistics.utils

import com.milaria.smartlogistics.enums.ThirdLoginType

fun getRedirectUri(thirdType: String?): String? {
    return when {
        thirdType == ThirdLoginType.QQ.name -> "ss"
        thirdType == ThirdLoginType.WEIBO.name -> "dd"
        else -> null
    }
    //这里根据不同thirdType设置redirectUri,如果你们单子支持多个类型
}
