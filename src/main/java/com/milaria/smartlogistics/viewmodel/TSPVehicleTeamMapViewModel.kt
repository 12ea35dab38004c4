/*
 * Loads one fleet's vehicle list and one vehicle's details from the TSP repository and publishes
 * each on its own read-only LiveData. Each fetch goes through BaseViewModel's launchOnUI: the
 * first lambda stores the repository's Resource, and the second wraps a reported failure in
 * Resource.Error on the same stream, so observers see success and error in one place.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.TSPVehicleVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleTeamMapViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Only this class writes here; the public property exposes the same object as read-only
     * LiveData.
     */
    private val _vehicleListLiveData = MutableLiveData<Resource<List<TSPVehicleVo>>>()
    val vehicleListLiveData: LiveData<Resource<List<TSPVehicleVo>>> = _vehicleListLiveData

    private val _vehicleInfoLiveData = MutableLiveData<Resource<TSPVehicleInfoVo>>()
    val vehicleInfoLiveData: LiveData<Resource<TSPVehicleInfoVo>> = _vehicleInfoLiveData

    /**
     * The last request to finish sets the value, so calls for different teams overwrite one
     * another.
     */
    fun getVehicleList(teamId: String) {
        launchOnUI({
            _vehicleListLiveData.value = tspRepository.getVehicleFromFleet(teamId)
        }, {
            _vehicleListLiveData.value = Resource.Error(it)
        })
    }

    fun getVehicleDetail(vin: String) {
        launchOnUI({
            _vehicleInfoLiveData.value = tspRepository.getVehicleInfo(vin)
        }, {
            _vehicleInfoLiveData.value = Resource.Error(it)
        })
    }
}
