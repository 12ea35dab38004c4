/*
 * Serializable order details pairing nullable info with a nullable goods-order list.
 */
package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailsVo(
     val info: Info?,
    val list: List<GoodsOrderVo>?
)
