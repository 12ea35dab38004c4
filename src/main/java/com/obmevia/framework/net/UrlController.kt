package com.obmevia.framework.net

/**
 * Server addresses and MQTT settings of the SDK for the environment chosen with changeCurrentUrl.
 *
 * Nothing is built in except local defaults (a server on this machine); each value can be set
 * with a system property, per environment type first, then for all types:
 *
 * - `obmevia.sdk.baseUrl.<type>` / `obmevia.sdk.baseUrl` (default `http://127.0.0.1:8080/`)
 * - `obmevia.sdk.mqttUrl.<type>` / `obmevia.sdk.mqttUrl` (default `tcp://127.0.0.1:1883`)
 * - `obmevia.sdk.mqttUserName.<type>` / `obmevia.sdk.mqttUserName` (default empty)
 * - `obmevia.sdk.mqttPassword.<type>` / `obmevia.sdk.mqttPassword` (default empty)
 */
object UrlController {

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    const val DEFAULT_MQTT_URL = "tcp://127.0.0.1:1883"

    private const val PROPERTY_PREFIX = "obmevia.sdk."

    /**
     * Environment type passed to DFTCSDKManagerService.init.
     */
    @Volatile
    var currentType: Int = 0
        private set

    fun changeCurrentUrl(type: Int) {
        currentType = type
    }

    /**
     * Base URL of the HTTP API, always ending with "/" as Retrofit requires.
     */
    fun getBaseUrl(): String {
        val url = setting("baseUrl", DEFAULT_BASE_URL)
        return if (url.endsWith("/")) url else "$url/"
    }

    val mqttUrl: String
        get() = setting("mqttUrl", DEFAULT_MQTT_URL)

    val mqttUserName: String
        get() = setting("mqttUserName", "")

    val mqttPassword: String
        get() = setting("mqttPassword", "")

    private fun setting(name: String, default: String): String {
        val value = System.getProperty("$PROPERTY_PREFIX$name.$currentType")
            ?: System.getProperty("$PROPERTY_PREFIX$name")
        return if (value.isNullOrBlank()) default else value.trim()
    }
}
