/*
 * Backs the vehicle authorization detail screen with three independent repository calls: loading a
 * record by id, revoking it, and submitting it again. Each call goes through launchOnUI. It writes
 * either the repository's Resource or a Resource.Error built from the failure into its own
 * LiveData, so observers of one action never receive another's result. Repeated calls overwrite
 * the previous value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleAuthDetailVo
import com.milaria.smartlogistics.data.request.AddVehicleAuthReqVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

/**
 * 车辆授权详情页面ViewModel
 */
class AuthDetailViewModel @Inject constructor(
        private val tspRepository: TSPRepository,
        private val state: SavedStateHandle
) : BaseViewModel() {

    private val _authDetailLiveData = MutableLiveData<Resource<VehicleAuthDetailVo>>()
    /**
     * Only the read-only LiveData type is exposed, so values can be written from inside this class
     * alone.
     */
    val authDetailLiveData: LiveData<Resource<VehicleAuthDetailVo>> = _authDetailLiveData;

    private val _revokeAuthRecordLiveData = MutableLiveData<Resource<Any>>()
    val revokeAuthRecordLiveData: LiveData<Resource<Any>> = _revokeAuthRecordLiveData;

    private val _authRecordAgainLiveData = MutableLiveData<Resource<Any>>()
    val authRecordAgainLiveData: LiveData<Resource<Any>> = _authRecordAgainLiveData;

    /**
     * The id goes to the repository unchecked, so an empty id is not rejected here.
     */
    fun getVehicleAuthDetail(id: String) {
        launchOnUI(
                {
                    _authDetailLiveData.value = tspRepository.getAuthDetail(id)
                },
                {
                    _authDetailLiveData.value = Resource.Error(it)
                }
        )
    }

    fun revokeVehicleAuth(id: String) {
        launchOnUI(
                {
                    _revokeAuthRecordLiveData.value = tspRepository.cancelVehicleAuth(id)
                },
                {
                    _revokeAuthRecordLiveData.value = Resource.Error(it)
                }
        )
    }

    /**
     * Unlike AuthAddViewModel.addAuthVehicle, no field checks run here, so an incomplete request
     * reaches the repository.
     */
    fun authVehicleAgain(addVehicleAuthReqVo: AddVehicleAuthReqVo) {
        launchOnUI(
                {
                    _authRecordAgainLiveData.value = tspRepository.addVehicleAuthAgain(addVehicleAuthReqVo);
                },
                {
                    _authRecordAgainLiveData.value = Resource.Error(it)
                }
        )
    }
}
