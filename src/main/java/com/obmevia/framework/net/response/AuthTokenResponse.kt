/*
 * Gson maps the JSON key access-token onto access_token, leaving it null when absent.
 */
package com.obmevia.framework.net.response

import com.google.gson.annotations.SerializedName

data class AuthTokenResponse(@SerializedName("access-token")
                             val access_token: String?)
