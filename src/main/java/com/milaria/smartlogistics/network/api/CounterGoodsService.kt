/*
 * Reads counter data through two Retrofit GETs: all counter goods, and the details of one order
 * looked up by its orderSn, which is non-null and always sent as a query parameter.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.CounterGoodsVo
import com.milaria.smartlogistics.data.model.OrderDetailsVo
import retrofit2.http.GET
import retrofit2.http.Query

interface CounterGoodsService {

    @GET("counter/public/v1/counter/goods/all")
    suspend fun getAllCounterGoods(): ApiResponse<CounterGoodsVo>

    @GET("counter/public/v1/order/details")
    suspend fun getOrderDetails(@Query("orderSn") orderSn: String): ApiResponse<OrderDetailsVo>
}
