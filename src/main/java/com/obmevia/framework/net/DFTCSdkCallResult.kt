/*
 * Receives a refreshed token string for DFTCSdkRefreshTokenCallback.onRefreshToken.
 */
package com.obmevia.framework.net

interface DFTCSdkCallResult {
    fun onRefreshTokenResult(token: String)
}
