/*
 * Signals a failure identified by a public string code, with an optional message passed to
 * Exception.
 */
package com.milaria.smartlogistics.network.exception

class ServerException(val code: String, message: String? = null, extra: String? = null) : Exception(message)
