/*
 * Loads the fault code list for an encoded key and exposes it as a Resource of a list through
 * read-only LiveData. Every call replaces the previous value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleFaultDetailsVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class FaultCodeQueryViewModel @Inject constructor(
    private val tspRepository: TSPRepository
) : BaseViewModel() {
    private val _vehicleFaultCodeListLiveData: MutableLiveData<Resource<List<VehicleFaultDetailsVo>>> =
        MutableLiveData()
    val vehicleFaultCodeListLiveData: LiveData<Resource<List<VehicleFaultDetailsVo>>>
        get() = _vehicleFaultCodeListLiveData

    fun getFaultCodeList(encoded: String) {
        launchOnUI({
            // The result is assigned without conversion because the repository already returns a
            // Resource.
            _vehicleFaultCodeListLiveData.value = tspRepository.getFaultCodeList(encoded)
        }, {
            // Failures handed to launchOnUI's second block become an Error, replacing any earlier
            // list.
            _vehicleFaultCodeListLiveData.value = Resource.Error(it)
        })
    }
}
