package com.milaria.smartlogistics.network

/**
 * The query parameters every gateway request carries, given the request's api path and its own query: the
 * gateway needs none beyond the request's own, which are kept as they are.
 */
fun assemblyQueryParams(api: String, params: Map<String, Any>): Map<String, Any> = params
