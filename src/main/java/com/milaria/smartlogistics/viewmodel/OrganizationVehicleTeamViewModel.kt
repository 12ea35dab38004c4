/*
 * Loads an organisation's vehicle fleets, a single vehicle's details by vin and an unread-message
 * flag, and each request writes its own LiveData. Each method runs its repository call through
 * launchOnUI. It sets the Resource the call returns, or a Resource.Error built from the failure,
 * so observers get both outcomes on one stream. A LiveData keeps only its latest value, so a
 * repeated call replaces the earlier result.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.data.source.repository.MessageRepository
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

/**
 * Backs the organisation's fleet map home: the organisation's fleets, one vehicle's details and
 * whether any message is unread, each on its own LiveData.
 */
class OrganizationVehicleTeamViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val messageRepository: MessageRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _vehicleTeamListLiveData = MutableLiveData<Resource<List<TSPVehicleTeamVo>>>()
    val vehicleTeamListLiveData: LiveData<Resource<List<TSPVehicleTeamVo>>> = _vehicleTeamListLiveData

    private val _vehicleInfoLiveData = MutableLiveData<Resource<TSPVehicleInfoVo>>()
    val vehicleInfoLiveData: LiveData<Resource<TSPVehicleInfoVo>> = _vehicleInfoLiveData

    /**
     * Despite its name, this holds a Boolean saying whether any message is unread, not a count.
     */
    private val _unreadMessageCountLiveData = MutableLiveData<Resource<Boolean>>()
    val unreadMessageCountLiveData: LiveData<Resource<Boolean>> = _unreadMessageCountLiveData

    fun getVehicleTeamList() {
        launchOnUI({
            _vehicleTeamListLiveData.value = tspRepository.getOrganizationVehicleTeam()
        }, {
            _vehicleTeamListLiveData.value = Resource.Error(it)
        })
    }

    /**
     * Each call overwrites vehicleInfoLiveData, so observers see only whichever vehicle's result
     * was set last.
     */
    fun getVehicleDetail(vin: String) {
        launchOnUI({
            _vehicleInfoLiveData.value = tspRepository.getVehicleInfo(vin)
        }, {
            _vehicleInfoLiveData.value = Resource.Error(it)
        })
    }

    /**
     * Posts whether any message is unread.
     */
    fun getUnreadCount() {
        // Unlike the fleet and vehicle requests, this one passes isShowLoading = false.
        launchOnUI({
            _unreadMessageCountLiveData.value = messageRepository.hasUnreadMessage()
        }, {
            _unreadMessageCountLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
