/*
 * Event class with no fields; its arrival is the signal.
 */
package com.milaria.smartlogistics.event

class SetDefaultTspVehicleEvent
