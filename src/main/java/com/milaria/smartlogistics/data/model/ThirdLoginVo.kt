/*
 * Holds a third-party login result; thirdType alone is var, so it can change after construction.
 */
package com.milaria.smartlogistics.data.model

data class ThirdLoginVo (
    val bindUser: Boolean?,
    val code: String?,
    val tokenVo: TokenVo?,
    var thirdType: String?
)
