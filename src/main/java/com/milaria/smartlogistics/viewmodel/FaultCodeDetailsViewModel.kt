/*
 * Fetches fault code details for an encoded key and publishes the repository's Resource unchanged
 * to observers through read-only LiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleFaultDetailsVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class FaultCodeDetailsViewModel @Inject constructor(
        private val tspRepository: TSPRepository
) : BaseViewModel() {
    private val _vehicleFaultCodeDetailsLiveData: MutableLiveData<Resource<VehicleFaultDetailsVo>> =
        MutableLiveData()
    val vehicleFaultCodeDetailsLiveData: LiveData<Resource<VehicleFaultDetailsVo>>
        get() = _vehicleFaultCodeDetailsLiveData

    fun getVehicleDiagnosis(encoded: String) {
        launchOnUI({
            // The repository already returns a Resource, so success and error results are assigned
            // as they are. Only failures routed to the second block below are wrapped here.
            _vehicleFaultCodeDetailsLiveData.value =
                    tspRepository.getFaultCodeDetails(encoded)
        },
                {
                    _vehicleFaultCodeDetailsLiveData.value = Resource.Error(it)
                })
    }
}
