/*
 * Loads the vehicle list from TSPRepository and exposes it as a LiveData of Resource. A failure
 * handled by launchOnUI's second block is published as Resource.Error. Each getVehicleList call
 * replaces the previous value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleListViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {


    private val _vehicleListLiveData = MutableLiveData<Resource<List<TSPVehicleInfoVo>>>()
    val vehicleListLiveData: LiveData<Resource<List<TSPVehicleInfoVo>>>
        get() = _vehicleListLiveData

    fun getVehicleList() {
        launchOnUI({
            _vehicleListLiveData.value = tspRepository.getVehicleList()
        }, {
            // Keeps the list observer informed when the load fails instead of leaving the old
            // value.
            _vehicleListLiveData.value = Resource.Error(it)
        })
    }
}
