/*
 * Loads a vehicle's details by VIN, marks a vehicle relation as the default and deletes a vehicle,
 * each through TSPRepository. Each public method runs its work through launchOnUI and writes the
 * repository's Resource into its own LiveData. The second block passed to launchOnUI writes
 * Resource.Error with the failure instead. The three streams are independent, so the calls need no
 * order, and repeating a call replaces that stream's previous value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.data.model.VehicleDeleteVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPVehicleDetailViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {


    /**
     * Only this class can write the mutable backing field; observers get it read-only through the
     * LiveData getter below.
     */
    private val _vehicleInfoLiveData = MutableLiveData<Resource<TSPVehicleInfoVo>>()
    val vehicleInfoLiveData: LiveData<Resource<TSPVehicleInfoVo>>
        get() = _vehicleInfoLiveData

    /**
     * Carries only a flag rather than the repository's payload, because setDefaultVehicle turns
     * any Success into Success(true).
     */
    private val _setDefaultVehicleLiveData = MutableLiveData<Resource<Boolean>>()
    val setDefaultVehicleLiveData: LiveData<Resource<Boolean>>
        get() = _setDefaultVehicleLiveData

    /**
     * Typed Any because deleteVehicle passes the repository's Resource through unchanged.
     */
    private val _deleteVehicleLiveData = MutableLiveData<Resource<Any>>()
    val deleteVehicleLiveData: LiveData<Resource<Any>>
        get() = _deleteVehicleLiveData

    fun getVehicleDetail(vin:String) {
        launchOnUI({
            _vehicleInfoLiveData.value = tspRepository.getVehicleInfo(vin)
        }, {
            // Wrapping the failure means the detail observer receives an Error value instead of
            // seeing no update.
            _vehicleInfoLiveData.value = Resource.Error(it)
        })
    }

    fun setDefaultVehicle(vehicleRelationId:String){
        launchOnUI({
            // A Success result is published as Success(true); a failure is published as an Error
            // with the repository's throwable.
            val result = tspRepository.setDefaultVehicle(vehicleRelationId)
            if(result is Resource.Success){
                _setDefaultVehicleLiveData.value = Resource.Success(true)
            } else {
                _setDefaultVehicleLiveData.value = Resource.Error(result.throwable)
            }
        }, {
            _setDefaultVehicleLiveData.value = Resource.Error(it)
        })
    }

    fun deleteVehicle(vehicleDeleteVo: VehicleDeleteVo){
        launchOnUI({
            _deleteVehicleLiveData.value = tspRepository.deleteVehicle(vehicleDeleteVo)
        }, {
            _deleteVehicleLiveData.value = Resource.Error(it)
        })
    }
}
