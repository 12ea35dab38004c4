/*
 * Login payload carried inside BaseResponse, holding the returned TokenInfo.
 */
package com.obmevia.framework.net.response

data class LoginResponse(val tokenInfo: TokenInfo)
