/*
 * Groups a nullable list of goods items with a nullable Int total.
 */
package com.milaria.smartlogistics.data.model

data class CounterGoodsVo(
        val list:List<CounterGoodsInfoVo>?,
        val total:Int?
)
