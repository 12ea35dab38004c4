package com.milaria.smartlogistics.network.exception

/**
 * Local codes for failures that never reached the server's envelope.
 */
const val HTTP_ERROR = "HTTP_ERROR"
/**
 * String codes compared by value; each must stay distinct.
 */
const val CONNECT_ERROR = "CONNECT_ERROR"
const val TIME_OUT_ERROR = "TIME_OUT_ERROR"
const val PARSE_ERROR = "PARSE_ERROR"
const val UNKNOWN_HOST_ERROR = "UNKNOWN_HOST_ERROR"
const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
