/*
 * Creates a fleet from a team name. Empty input is rejected with a toast before any request;
 * otherwise an AddFleetVo goes to TSPRepository, and its Resource result or a Resource.Error lands
 * in addVehicleTeamLiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.request.AddFleetVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.utils.toast

import javax.inject.Inject

/**
 * 创建车队业务处理类.
 */
class CreateVehicleTeamViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _addVehicleTeamLiveData = MutableLiveData<Resource<Any>>()
    val addVehicleTeamLiveData: LiveData<Resource<Any>> get() = _addVehicleTeamLiveData

    fun createVehicleTeam(teamName: String) {
        // Only an empty string is rejected, so a name made only of spaces is still sent. On
        // rejection no LiveData value is set.
        if (teamName.isEmpty()) {
            toast("请输入车队名称")
            return
        }
        launchOnUI({
            _addVehicleTeamLiveData.value =  tspRepository.addFleet(AddFleetVo(teamName))
        }, {
            _addVehicleTeamLiveData.value = Resource.Error(it)
        })
    }
}
