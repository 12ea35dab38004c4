/*
 * Fetches the counter goods list and one order's details from CounterGoodsService. Each call is
 * moved onto Dispatchers.IO, so callers may suspend from the main thread, and the ApiResponse is
 * returned unchanged.
 */
package com.milaria.smartlogistics.data.source.repository

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.CounterGoodsVo
import com.milaria.smartlogistics.data.model.OrderDetailsVo
import com.milaria.smartlogistics.network.api.CounterGoodsService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * com.milaria.smartlogistics.data.source.repository
 * @Decs
 * 柜台接口
 */
class CounterGoodsRepository @Inject constructor(private val counterService: CounterGoodsService) {

    suspend fun getAllCounterGoods(): ApiResponse<CounterGoodsVo> = withContext(Dispatchers.IO) {
        counterService.getAllCounterGoods()
    }

    /**
     * The order serial number goes straight to the service, with no validation or mapping here.
     */
    suspend fun getOrderDetails(
        orderSn: String
    ): ApiResponse<OrderDetailsVo> = withContext(Dispatchers.IO) {
        counterService.getOrderDetails(orderSn)
    }
}
