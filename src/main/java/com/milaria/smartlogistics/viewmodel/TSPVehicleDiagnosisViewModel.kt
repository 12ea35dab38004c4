/*
 * Fetches a vehicle's diagnosis by VIN and asks the repository whether faults should be shown for
 * an encoded value. Each result goes to its own LiveData. Both methods publish the repository
 * Resource as is, and launchOnUI's second block publishes any failure as Resource.Error.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleDiagnosisVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleDiagnosisViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _vehicleDiagnosisInfoLiveData = MutableLiveData<Resource<VehicleDiagnosisVo>>()
    val vehicleDiagnosisInfoLiveData: LiveData<Resource<VehicleDiagnosisVo>>
        get() = _vehicleDiagnosisInfoLiveData

    /**
     * Holds the repository's answer for getAppShowFault, still wrapped in a Resource.
     */
    private val _isShowFault = MutableLiveData<Resource<Boolean>>()
    val isShowFault: LiveData<Resource<Boolean>>
        get() = _isShowFault

    fun getVehicleDiagnosis(vin: String) {
        launchOnUI({
            _vehicleDiagnosisInfoLiveData.value = tspRepository.getVehicleDiagnosis(vin)
        }, {
            _vehicleDiagnosisInfoLiveData.value = Resource.Error(it)
        })
    }

    fun getAppShowFault(encoded: String) {
        launchOnUI({
            // This class does not read the Boolean itself, so acting on it is left to observers.
            _isShowFault.value = tspRepository.getAppShowFault(encoded)
        }, {
            _isShowFault.value = Resource.Error(it)
        })
    }
}
