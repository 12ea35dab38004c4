/*
 * Loads the alarm status of the default vehicle and publishes it as a Resource list on
 * vehicleAlarmStatusLiveData. The request is built on each call from the VIN stored by
 * DataStoreHelper, so switching the default vehicle takes effect on the next call.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.VehicleAlarmStatusVo
import com.milaria.smartlogistics.data.request.VehicleAlarmReqVo
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository

import javax.inject.Inject

/**
 * Alarm details of the default driverless vehicle.
 */
class VehicleAlarmViewModel @Inject constructor(
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    //车辆报警状态
    private val _vehicleAlarmStatusLiveData = MutableLiveData<Resource<List<VehicleAlarmStatusVo>>>()
    val vehicleAlarmStatusLiveData: LiveData<Resource<List<VehicleAlarmStatusVo>>> =
        _vehicleAlarmStatusLiveData

    /**
     * 查询默认车辆的报警信息（最新一条）
     */
    fun getVehicleAlarmInfo() {
        launchOnUI({
            val reqVo = VehicleAlarmReqVo(1, 1, DataStoreHelper.getDefaultVehicleVin())
            // asResource turns the repository result into a Resource before it is posted.
            _vehicleAlarmStatusLiveData.value =
                vehicleStatusRepository.getVehicleAlarmInfo(reqVo).asResource()
        }, {
            // Runs with isShowLoading off, so the page learns of a failure only through this error
            // value.
            _vehicleAlarmStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
