package com.obmevia.framework.data.cache

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Key-value cache of the SDK on top of MMKV, kept in its own directory (set by init) and its own
 * MMKV id, apart from the host app's data.
 */
class MMKVCache private constructor(private val mmkv: MMKV) {

    /**
     * Null when the key is absent.
     */
    fun getAsString(key: String): String? = mmkv.decodeString(key)

    /**
     * Stores the value; null removes the key.
     */
    fun put(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    companion object {
        private const val SDK_CACHE_ID = "obmevia_sdk_cache"

        @Volatile
        private var defaultInstance: MMKVCache? = null

        /**
         * Sets up MMKV with rootDir as its directory; must run before getDefaultInstance.
         */
        @JvmStatic
        fun init(context: Context, rootDir: String) {
            MMKV.initialize(context, rootDir)
            // Drops the old instance so the next getDefaultInstance opens the cache under the new
            // directory.
            defaultInstance = null
        }

        @JvmStatic
        fun getDefaultInstance(): MMKVCache {
            // Double-checked: once an instance exists, the volatile read skips the lock.
            defaultInstance?.let { return it }
            synchronized(this) {
                return defaultInstance ?: MMKVCache(MMKV.mmkvWithID(SDK_CACHE_ID)).also {
                    defaultInstance = it
                }
            }
        }
    }
}
