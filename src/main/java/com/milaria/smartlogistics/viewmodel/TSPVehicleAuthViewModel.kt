/*
 * Fetches and deletes a vehicle's authorization records through TSPRepository. Each call posts its
 * outcome as a Resource on its own LiveData, and a failure reaches observers as Resource.Error on
 * that same stream.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleAuthDetailVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleAuthViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _vehicleAuthRecordLiveData = MutableLiveData<Resource<List<VehicleAuthDetailVo>>>()
    val vehicleAuthRecordLiveData: LiveData<Resource<List<VehicleAuthDetailVo>>> = _vehicleAuthRecordLiveData

    private val _delVehicleAuthRecordLiveData = MutableLiveData<Resource<Any>>()
    val delVehicleAuthRecordLiveData: LiveData<Resource<Any>> = _delVehicleAuthRecordLiveData

    fun getAuthRecords(vin: String) {
        // Runs with isShowLoading off. Whatever Resource the repository returns, success or error,
        // is posted unchanged.
        launchOnUI({
            _vehicleAuthRecordLiveData.value = tspRepository.getVehicleAuthList(vin)
        }, {
            _vehicleAuthRecordLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * Leaves isShowLoading at launchOnUI's default and does not reload the list, so the page calls
     * getAuthRecords again after a successful delete.
     */
    fun delAuthRecords(authId: String) {
        launchOnUI({
            _delVehicleAuthRecordLiveData.value = tspRepository.deleteVehicleAtuh(authId)
        }, {
            _delVehicleAuthRecordLiveData.value = Resource.Error(it)
        })
    }
}
