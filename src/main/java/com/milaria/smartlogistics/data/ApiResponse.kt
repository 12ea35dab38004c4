/*
 * Models a server reply: payload, error details, paging counters and a status string, each
 * nullable with a null default.
 */
package com.milaria.smartlogistics.data

data class ApiResponse<out T>(
    val data: T? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val extMessage: String? = null,
    val pageCount: Int? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val status: String? = null,
    val total: Int? = null,
    val totalCount: Int? = null
)
