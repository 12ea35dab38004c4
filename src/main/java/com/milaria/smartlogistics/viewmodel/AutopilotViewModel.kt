/*
 * Loads vehicle, counter-goods and operating-area data from three repositories and publishes each
 * result to its own LiveData as a Resource, either a success or an error. Each public LiveData is
 * a read-only view of a private MutableLiveData that only this class writes. Every fetch runs
 * through BaseViewModel's launchOnUI: the first block writes the result and the second block
 * writes Resource.Error. Only the online-status fetch keeps running, polling until it is cancelled
 * or fails.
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
import com.milaria.smartlogistics.utils.logi

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class AutopilotViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val counterGoodsRepository: CounterGoodsRepository,
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val state: SavedStateHandle,
) : BaseViewModel() {

    private val _vehicleInfoLiveData = MutableLiveData<Resource<VehicleInfoVo>>()
    val vehicleInfoLiveData: LiveData<Resource<VehicleInfoVo>> = _vehicleInfoLiveData
    fun getDefaultVehicle() {
        launchOnUI({
            // The repository value is wrapped straight in Resource.Success, while the other
            // fetches convert an API response with asResource.
            _vehicleInfoLiveData.value = Resource.Success(vehicleRepository.getDefaultVehicle())
        }, {
            _vehicleInfoLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    private val _goodsLiveData = MutableLiveData<Resource<CounterGoodsVo>>()
    val goodsLiveData: LiveData<Resource<CounterGoodsVo>> = _goodsLiveData
    fun getCounterGoods() {
        // This is the only fetch that leaves isShowLoading at launchOnUI's default.
        launchOnUI({
            val apiRes = counterGoodsRepository.getAllCounterGoods()
            _goodsLiveData.value = apiRes.asResource()
        }, {
            _goodsLiveData.value = Resource.Error(it)
        })
    }

    private val _vehicleOnlineStatusLiveData = MutableLiveData<Resource<VehicleOnlineStatusVo>>()
    val vehicleOnlineStatusLiveData: LiveData<Resource<VehicleOnlineStatusVo>> =
        _vehicleOnlineStatusLiveData

    /**
     * Holds the running poll so that a later call can stop it; null until the first call.
     */
    private var queryTask: Job? = null
    fun getVehicleOnlineStatus(vin: String) {
        // Cancelling first keeps one poll loop at a time, so an earlier vin cannot keep
        // overwriting the status LiveData after a switch.
        if (queryTask?.isActive == true) queryTask?.cancel()
        queryTask = launchOnUI({
            // Poll the online status right away, then every 5 seconds
            flow {
                // Emit waits until the collector finishes, so the spacing is request time plus 5
                // s: a 1 s request repeats every 6 s. An exception from the request ends the loop,
                // and polling stays stopped until this method is called again.
                while (true) {
                    emit(true)
                    delay(5 * 1000L)
                }
            }.collect {
                logi("-------->  ${vin}")
                val apiRes = vehicleStatusRepository.getVehicleOnline(vin)
                // Each poll replaces the previous value, so observers see only the latest status.
                _vehicleOnlineStatusLiveData.value = apiRes.asResource()
            }
        }, {
            _vehicleOnlineStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    private val _vehicleStatusLiveData = MutableLiveData<Resource<ViewVehicleVo>>()
    val vehicleStatusLiveData: LiveData<Resource<ViewVehicleVo>> = _vehicleStatusLiveData
    fun getVehicleStatus(vin: String) {
        launchOnUI({
            val apiRes = vehicleStatusRepository.viewVehicle(vin)
            _vehicleStatusLiveData.value = apiRes.asResource()
        }, {
            _vehicleStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    private val _operatingAreaLiveData = MutableLiveData<Resource<String>>()
    val operatingAreaLiveData: LiveData<Resource<String>> = _operatingAreaLiveData
    fun getOperatingArea(vin: String) {
        launchOnUI({
            val apiRes = vehicleRepository.getOperatingArea(vin)
            _operatingAreaLiveData.value = apiRes.asResource()
        }, {
            _operatingAreaLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
