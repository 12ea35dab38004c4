/*
 * Serializable order list with nullable totals for order count, goods and money.
 */
package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderCount(
     val list: List<OrderInfo>?,
    val total: Int?,
    val totalGoods: Int?,
    val totalMoney: Double?
)
