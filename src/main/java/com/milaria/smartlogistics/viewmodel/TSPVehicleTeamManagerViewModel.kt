/*
 * Backs a team-management screen that loads the fleet team list and deletes a team by id. The
 * delete result is posted on its own LiveData first. Only a successful delete then starts a fresh
 * list load, so list observers see the removal without the screen asking for it.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleTeamManagerViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    private val _vehicleTeamListLiveData = MutableLiveData<Resource<List<TSPVehicleTeamVo>>>()
    val vehicleTeamListLiveData: LiveData<Resource<List<TSPVehicleTeamVo>>> =
        _vehicleTeamListLiveData

    private val _deleteVehicleTeamLiveData = MutableLiveData<Resource<Any>>()
    val deleteVehicleTeamLiveData: LiveData<Resource<Any>> =
        _deleteVehicleTeamLiveData

    fun getVehicleTeamList() = launchOnUI({
        _vehicleTeamListLiveData.value = tspRepository.getFleet(1, 100)
    }, {
        _vehicleTeamListLiveData.value = Resource.Error(it)
    })

    fun deleteVehicleTeam(teamId: String) = launchOnUI({
        _deleteVehicleTeamLiveData.value = tspRepository.deleteFleet(teamId)
        // Checks the value just posted, not a separate copy. Any non-success result leaves the
        // current list as it was and does not reload it.
        if (_deleteVehicleTeamLiveData.value is Resource.Success)
            getVehicleTeamList()
    }, {
        // A thrown exception is reported on the delete LiveData, so delete observers receive it.
        _deleteVehicleTeamLiveData.value = Resource.Error(it)
    })

}
