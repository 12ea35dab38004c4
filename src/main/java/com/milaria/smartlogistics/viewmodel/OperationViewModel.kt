/*
 * Fetches an operation overview for a request supplied by the caller and publishes it as a
 * Resource through a read-only LiveData backed by a private MutableLiveData. The repository result
 * is converted with asResource, and launchOnUI's failure block posts Resource.Error instead.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.OperationOverviewVo
import com.milaria.smartlogistics.data.request.OperationOverviewReqVo
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository

import javax.inject.Inject

class OperationViewModel @Inject constructor(
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    private val _operationOverviewLiveData = MutableLiveData<Resource<OperationOverviewVo>>()
    val operationOverviewLiveData: LiveData<Resource<OperationOverviewVo>> =
        _operationOverviewLiveData
    fun getOperationOverview(operationOverviewReqVo: OperationOverviewReqVo) {
        launchOnUI(
            {
                _operationOverviewLiveData.value =
                    vehicleStatusRepository.getOperationOverview(operationOverviewReqVo).asResource()
            },
            {
                _operationOverviewLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

}
