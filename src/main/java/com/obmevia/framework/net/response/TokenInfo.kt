/*
 * Login session data with ids, access and refresh tokens, and profile fields; every field is
 * nullable.
 */
package com.obmevia.framework.net.response

data class TokenInfo(val aid:String?,
                     val accessToken:String?,
                     val refreshToken:String?,
                     val uid : String?,
                     val nickname:String?,
                     val avatar:String?,
                     val phone:String?,
                     val userName:String?)
