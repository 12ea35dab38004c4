/*
 * Event class with no fields; only its type is matched.
 */
package com.milaria.smartlogistics.event

class LoginInvalidEvent
