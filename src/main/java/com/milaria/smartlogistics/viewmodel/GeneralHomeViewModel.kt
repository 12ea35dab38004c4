/*
 * Loads the default vehicle, its online and detailed status, counter goods and operating area, and
 * publishes each result as a Resource through LiveData. Each public method hands launchOnUI a
 * success block, which writes into one private MutableLiveData, and an error block, which writes
 * Resource.Error into that same one. The public fields show the private ones as read-only
 * LiveData. Only the online-status query keeps its Job, so a new call can stop the earlier polling
 * loop.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.CounterGoodsVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.model.VehicleOnlineStatusVo
import com.milaria.smartlogistics.data.model.ViewVehicleVo
import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

@HiltViewModel
class GeneralHomeViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val counterGoodsRepository: CounterGoodsRepository,
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Null until the first getVehicleOnlineStatus call; afterwards it holds the most recent
     * polling loop.
     */
    private var queryTask: Job? = null

    private val _vehicleInfoLiveData = MutableLiveData<Resource<VehicleInfoVo>>()
    val vehicleInfoLiveData: LiveData<Resource<VehicleInfoVo>> = _vehicleInfoLiveData

    private val _goodsLiveData = MutableLiveData<Resource<CounterGoodsVo>>()
    val goodsLiveData: LiveData<Resource<CounterGoodsVo>> = _goodsLiveData

    private val _vehicleOnlineStatusLiveData = MutableLiveData<Resource<VehicleOnlineStatusVo>>()
    val vehicleOnlineStatusLiveData: LiveData<Resource<VehicleOnlineStatusVo>> = _vehicleOnlineStatusLiveData

    private val _vehicleStatusLiveData = MutableLiveData<Resource<ViewVehicleVo>>()
    val vehicleStatusLiveData: LiveData<Resource<ViewVehicleVo>> = _vehicleStatusLiveData

    private val _operatingAreaLiveData = MutableLiveData<Resource<String>>()
    val operatingAreaLiveData: LiveData<Resource<String>> = _operatingAreaLiveData

    fun getDefaultVehicle() {
        launchOnUI({
            // Only this method wraps its result directly in Resource.Success rather than
            // converting it with asResource.
            _vehicleInfoLiveData.value = Resource.Success(vehicleRepository.getDefaultVehicle())
        }, {
            _vehicleInfoLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    fun getVehicleOnlineStatus(vin: String) {
        // Cancelling first means an earlier vin's loop stops writing into the shared LiveData once
        // a new vin is polled.
        if (queryTask?.isActive == true) {
            queryTask?.cancel()
        }
        // Polls the online status every 5 seconds until the task is cancelled
        queryTask = launchOnUI({
            flow {
                // The emitted value is ignored, since each emission only triggers one query. emit
                // suspends until the collector has finished its query, so a 1 s query followed by
                // delay(5000L) gives a 6 s cycle.
                while (true) {
                    emit(true)
                    delay(5000L)
                }
            }.collect {
                // An exception thrown here propagates out of collect and ends the loop, so polling
                // stops until the method is called again.
                vehicleStatusRepository.getVehicleOnline(vin)
                    .also {
                        _vehicleOnlineStatusLiveData.value = it.asResource()
                    }
            }
        }, {
            _vehicleOnlineStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    fun getVehicleStatus(vin: String) {
        launchOnUI({
            vehicleStatusRepository.viewVehicle(vin).also {
                _vehicleStatusLiveData.value = it.asResource()
            }
        }, {
            _vehicleStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    fun getCounterGoods() {
        // This is the only method that does not pass isShowLoading = false, so launchOnUI's
        // default applies.
        launchOnUI({
            counterGoodsRepository.getAllCounterGoods().apply {
                _goodsLiveData.value = this.asResource()
            }
        }, {
            _goodsLiveData.value = Resource.Error(it)
        })
    }

    fun getOperatingArea(vin: String) {
        launchOnUI({
            vehicleRepository.getOperatingArea(vin)
                .also { _operatingAreaLiveData.value = it.asResource() }
        }, {
            _operatingAreaLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
