/*
 * Backs a screen that lists vehicle teams and moves a vehicle, given by its VIN, into a chosen
 * team. Each call goes through launchOnUI and posts its outcome on its own LiveData, so the list
 * and the reassignment result are observed independently.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.request.ChangeVehicleTeamReqVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleOwnedTeamViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    private val _vehicleTeamListLiveData = MutableLiveData<Resource<List<TSPVehicleTeamVo>>>()
    val vehicleTeamListLiveData: LiveData<Resource<List<TSPVehicleTeamVo>>> =
        _vehicleTeamListLiveData

    private val _changeTeamLiveData = MutableLiveData<Resource<String>>()
    val changeTeamLiveData: LiveData<Resource<String>> =
        _changeTeamLiveData

    fun getVehicleTeamList() = launchOnUI({
        // getFleet is called with fixed arguments 1 and 100, and its Resource is posted unchanged,
        // whether it is a success or an error.
        _vehicleTeamListLiveData.value = tspRepository.getFleet(1, 100)
    }, {
        _vehicleTeamListLiveData.value = Resource.Error(it)
    })

    fun setVehicleOwnerTeam(vin: String, teamId: String) = launchOnUI({
        val result = tspRepository.changeVehicleTeam(ChangeVehicleTeamReqVo(teamId, vin))
        // On success, observers receive the requested teamId rather than the repository payload.
        // Any other result becomes Resource.Error with that result's throwable.
        if (result is Resource.Success)
            _changeTeamLiveData.value = Resource.Success(teamId)
        else
            _changeTeamLiveData.value = Resource.Error(result.throwable)
    }, {
        _changeTeamLiveData.value = Resource.Error(it)
    })
}
