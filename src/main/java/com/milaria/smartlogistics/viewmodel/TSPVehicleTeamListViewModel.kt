/*
 * Loads vehicle teams together with their vehicles for a list screen and exposes the outcome as a
 * single LiveData of Resource.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleTeamListViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    private val _vehicleTeamListLiveData = MutableLiveData<Resource<List<TSPVehicleTeamVo>>>()
    val vehicleTeamListLiveData: LiveData<Resource<List<TSPVehicleTeamVo>>> =
        _vehicleTeamListLiveData

    fun getVehicleList() = launchOnUI({
        // getTeamWithVehicle is called with fixed arguments 1 and 100, and its Resource is posted
        // as is. The second block turns whatever it receives into Resource.Error on the same
        // LiveData.
        _vehicleTeamListLiveData.value = tspRepository.getTeamWithVehicle(1, 100)
    }, {
        _vehicleTeamListLiveData.value = Resource.Error(it)
    })

}
