/*
 * Holds access and refresh tokens plus expiresIn; every field may be null.
 */
package com.milaria.smartlogistics.data.model

data class TokenVo (
    val accessToken: String?,
    val expiresIn: Int?,
    val refreshToken: String?
)
