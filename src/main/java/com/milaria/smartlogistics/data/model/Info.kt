/*
 * Holds one order's payment fields for kotlinx serialization; every field is nullable.
 */
package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Info (
    val createtime: String?,
    val orderPayed: Double?,
    val orderSn: String?,
    val payId: Int?,
    val payStatus: Int?
)
