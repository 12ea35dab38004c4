/*
 * Holds an error code, message and HTTP code, all as nullable strings.
 */
package com.obmevia.framework.net.response

data class AuthTokenErrorData(val errorCode: String?,
                              val errorMsg: String?,
                              val httpCode: String?)
