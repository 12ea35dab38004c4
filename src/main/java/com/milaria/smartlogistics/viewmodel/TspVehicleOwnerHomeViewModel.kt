/*
 * Backs the vehicle owner's home page: the default vehicle and its condition, the unread-message
 * flag and whether a PIN is set. Each getter exposes a private MutableLiveData read-only, and each
 * load runs in launchOnUI and posts what the repository returns. getDefaultVehicle chains two
 * calls, so the condition LiveData changes only after the vehicle LiveData has received a success
 * that carries a vehicleId.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.TspVehicleConditionVo
import com.milaria.smartlogistics.data.source.repository.MessageRepository
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.data.source.repository.UserRepository
import javax.inject.Inject

class TspVehicleOwnerHomeViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val userRepository: UserRepository,
    private val messageRepository: MessageRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _defaultVehicleLiveData = MutableLiveData<Resource<TSPVehicleInfoVo>>()

    /**
     * Written only from getDefaultVehicle, after a successful vehicle lookup; no error is ever
     * posted to it.
     */
    private val _vehicleConditionLiveData = MutableLiveData<Resource<TspVehicleConditionVo>>()

    private val _unreadMessageCountLiveData = MutableLiveData<Resource<Boolean>>()

    /**
     * No initial value: the fragment opens the PIN dialog on every value it receives.
     */
    private val _isSetPINLiveData = MutableLiveData<Boolean>()
    val isSetPINLiveData: LiveData<Boolean> = _isSetPINLiveData

    fun getDefaultVehicleLiveData(): LiveData<Resource<TSPVehicleInfoVo>> = _defaultVehicleLiveData

    fun getVehicleConditionLiveData(): LiveData<Resource<TspVehicleConditionVo>> = _vehicleConditionLiveData

    fun getUnreadMessageCountLiveData(): LiveData<Resource<Boolean>> = _unreadMessageCountLiveData

    /**
     * Loads the default vehicle, then its condition for the oil/SOC and mileage tiles.
     */
    fun getDefaultVehicle() {
        launchOnUI({
            val resource = tspRepository.getDefaultVehicle()
            _defaultVehicleLiveData.value = resource
            val vehicleId = resource.data?.vehicleId
            // Both checks are needed: a non-Success, or a Success without a vehicleId, skips the
            // condition call, and the previously posted condition stays as it was.
            if (resource is Resource.Success && vehicleId != null) {
                _vehicleConditionLiveData.value = tspRepository.getVehicleCondition(vehicleId)
            }
        }, {
            // Only the vehicle LiveData gets the error; the condition LiveData is not touched.
            _defaultVehicleLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * Posts whether any message is unread.
     */
    fun getUnreadCount() {
        launchOnUI({
            // hasUnreadMessage yields a Resource of Boolean, a yes/no flag rather than a count.
            _unreadMessageCountLiveData.value = messageRepository.hasUnreadMessage()
        }, {
            _unreadMessageCountLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * A failed lookup posts nothing, so no dialog opens.
     */
    fun isSetPIN() {
        launchOnUI({
            _isSetPINLiveData.value = userRepository.isSetPin()
        })
    }
}
