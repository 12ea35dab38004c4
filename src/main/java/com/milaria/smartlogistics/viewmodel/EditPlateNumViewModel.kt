/*
 * Validates and submits a new plate number for a vehicle, then reports the outcome through a
 * LiveData of Resource<String>. An empty number is rejected locally with a toast. Otherwise the
 * repository's result decides between success and error.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.request.EditVehiclePlateNoReqVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject

class EditPlateNumViewModel @Inject constructor(
        private val tspRepository: TSPRepository,
        private val state: SavedStateHandle
) : BaseViewModel() {
    private val _editPlateNumberLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    val editPlateNumberLiveData: LiveData<Resource<String>>
        get() = _editPlateNumberLiveData

    fun updatePlateNumber(vehicleId: String,plateNumber: String) {
        // Only the empty string is rejected here. A value such as " " passes and is sent to the
        // repository. On rejection the LiveData is not updated, so observers see nothing.
        if (plateNumber.isEmpty()){
            "请输入车牌号".toast()
            return
        }
            launchOnUI({
                val ret = tspRepository.editVehiclePlateNo(EditVehiclePlateNoReqVo(vehicleId,plateNumber))
                if (ret is Resource.Success) {
                    // Success carries the plate number that was submitted, not data taken from the
                    // response.
                    _editPlateNumberLiveData.value = Resource.Success(plateNumber)
                } else {
                    // Any result that is not Success is published as an error, using that result's
                    // throwable.
                    _editPlateNumberLiveData.value = Resource.Error(ret.throwable)
                }
            },
                {
                    // Failures handed to launchOnUI's second block are published here instead.
                    _editPlateNumberLiveData.value = Resource.Error(it)
                })
    }
}
