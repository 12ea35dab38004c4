/*
 * Carries a string code, kept private, alongside an optional message passed to Exception.
 */
package com.milaria.smartlogistics.network.exception

class NativeException(private val code: String, msg: String?) : Exception(msg)
