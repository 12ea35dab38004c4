/*
 * Event class with no payload, identified by its type only.
 */
package com.milaria.smartlogistics.event

class LogoutEvent
