package com.milaria.smartlogistics.data.request

/**
 * 刷新token请求参数
 */
data class RefreshTokenReqVo(
    /**
     * 用于更新token的更新码
     */
    var refreshToken: String? = null
)
