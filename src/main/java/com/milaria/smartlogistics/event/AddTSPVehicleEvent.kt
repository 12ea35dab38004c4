/*
 * Event class with no payload; its type alone is the signal.
 */
package com.milaria.smartlogistics.event

class AddTSPVehicleEvent
