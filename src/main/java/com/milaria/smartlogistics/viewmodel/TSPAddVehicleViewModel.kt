/*
 * Checks a VIN and an engine number, then sends them to TSPRepository to add a vehicle. The
 * outcome is exposed as a Resource through addVehicleLiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.request.AddVehicleReqVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject

class TSPAddVehicleViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _addVehicleLiveData = MutableLiveData<Resource<Any>>()
    val addVehicleLiveData: LiveData<Resource<Any>>
        get() = _addVehicleLiveData

    fun addVehicle(vin: String, engineId: String) {
        // An empty field is rejected with a toast before any request is made, and nothing is
        // posted to the LiveData. A string of only spaces passes this check.
        if (vin.isEmpty()) {
            toast("请输入车辆VIN")
            return
        }
        if (engineId.isEmpty()) {
            toast("请输入发动机号")
            return
        }
        // isShowLoading keeps its default here. AddVehicleReqVo takes its arguments by position,
        // engineId first, so reordering its parameters would silently swap the two values.
        launchOnUI(
            task = {
                _addVehicleLiveData.value = tspRepository.addVehicle(
                    AddVehicleReqVo(
                        engineId,
                        vin
                    )
                )
            },
            onFailure = { e ->
                _addVehicleLiveData.value = Resource.Error(e)
            }
        )
    }

}
