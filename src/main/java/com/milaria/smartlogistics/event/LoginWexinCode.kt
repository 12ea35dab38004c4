/*
 * Event that carries one non-null code string.
 */
package com.milaria.smartlogistics.event

class LoginWexinCode(val code: String)
