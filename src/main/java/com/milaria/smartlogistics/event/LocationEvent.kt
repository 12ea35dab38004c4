/*
 * Event that carries a city name, which may be null.
 */
package com.milaria.smartlogistics.event

class LocationEvent(val city: String?)
