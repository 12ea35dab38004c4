/*
 * Pairs a code and description with an optional RCSData payload, all defaulting to null.
 */
package com.obmevia.ota.net.response

data class RCSMessage(
    val code: String? = null,
    val data: RCSData? = null,
    val description: String? = null
)
