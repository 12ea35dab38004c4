package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

/**
 * 下单商品的VO对象
 */
@Serializable
data class GoodsOrderVo(
    val goodsName: String?, // 商品名称
    val goodsPrice: Double?, // 商品价格
    val imgUrl: String?, // 商品图片URL
    val quantity: Int? // 下单数量
)
