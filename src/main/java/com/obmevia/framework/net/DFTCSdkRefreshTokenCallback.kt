/*
 * Requests a token refresh, answered through the nullable DFTCSdkCallResult argument.
 */
package com.obmevia.framework.net

interface DFTCSdkRefreshTokenCallback {
    fun onRefreshToken(callResult: DFTCSdkCallResult?)
}
