/*
 * Carries a goods id, price and count, with price defaulting to 0.0 and number to 0.
 */
package com.milaria.smartlogistics.data.model

data class ContainerGoodsCheckVo(
        var goodsId:Int?=null,
        var price:Double?=0.0,
        var number:Int=0
)
