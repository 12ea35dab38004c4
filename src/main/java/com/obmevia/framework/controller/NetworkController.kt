package com.obmevia.framework.controller

import com.obmevia.framework.net.UrlController

/**
 * Base URL the OTA repositories use. It is a copy taken at SDK init (setBaseUrl), so later
 * environment changes do not reach it until it is set again.
 */
object NetworkController {

    /**
     * Volatile, so a URL set on one thread is seen by requests built on others.
     */
    @Volatile
    private var baseUrl: String? = null

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    /**
     * The URL set at init; before init, the current UrlController value.
     */
    fun getBaseUrl(): String {
        // Before init, this follows UrlController on every call.
        return baseUrl ?: UrlController.getBaseUrl()
    }
}
