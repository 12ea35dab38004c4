/*
 * Immutable event payload that pairs a vehicle VIN with a mobile number.
 */
package com.obmevia.framework.util.eventBus

data class RedeemDigitalKeyEvent(val vin: String, val mobile: String)
