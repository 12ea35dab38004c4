/*
 * Holds the current user ids. accountId is read from and written through to MMKV under a key
 * derived from appUserId.
 */
package com.obmevia.framework.controller

import com.obmevia.framework.data.cache.MMKVCache

object UserInfoController {
    var appUserId: String? = null
    var accountId: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                field = MMKVCache.getDefaultInstance().getAsString(getAccountIdCacheKey())
            }
            return field
        }
        set(value) {
            field = value
            MMKVCache.getDefaultInstance().put(getAccountIdCacheKey(), value)
        }
    /**
     * With appUserId null the key is "ACCOUNT_IDnull". Once accountId is non-empty, changing
     * appUserId does not reload it.
     */
    private fun getAccountIdCacheKey() = ACCOUNT_ID + appUserId

    private const val ACCOUNT_ID = "ACCOUNT_ID"
}
