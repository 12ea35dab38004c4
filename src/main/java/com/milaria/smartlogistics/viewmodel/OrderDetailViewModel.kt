/*
 * Fetches one counter order's details by order number and publishes the outcome, success or
 * failure alike, on a single LiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.OrderDetailsVo
import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository

import javax.inject.Inject

/**
 * Details of one counter order, looked up by its order number.
 */
class OrderDetailViewModel @Inject constructor(
    private val counterGoodsRepository: CounterGoodsRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _orderDetailsLiveData = MutableLiveData<Resource<OrderDetailsVo>>()
    val orderDetailsLiveData: LiveData<Resource<OrderDetailsVo>> = _orderDetailsLiveData

    /**
     * 查询订单详情
     */
    fun getOperationOverview(orderSn: String) {
        launchOnUI({
            // The repository's result goes through asResource before posting; setting value rather
            // than postValue needs this block to run on the main thread.
            _orderDetailsLiveData.value = counterGoodsRepository.getOrderDetails(orderSn).asResource()
        }, {
            // Failures become Resource.Error, so observers get one stream for both outcomes.
            _orderDetailsLiveData.value = Resource.Error(it)
        })
    }
}
