/*
 * Nullable, kotlinx-serializable record of one order's creation time, paid amount, orderSn, payId
 * and payStatus.
 */
package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    val createtime: String?,
    val orderPayed: Double?,
    val orderSn: String?,
    val payId: Int?,
    val payStatus: Int?
)
