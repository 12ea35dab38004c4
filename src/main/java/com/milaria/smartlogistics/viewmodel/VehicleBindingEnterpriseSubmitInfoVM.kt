/*
 * Exposes two repository calls to the UI as LiveData streams: one submits a vehicle binding and
 * one loads vehicle use data. Each public method runs its work through launchOnUI. It writes
 * either the repository's Resource result or a Resource.Error wrapping the failure into its own
 * private MutableLiveData, which observers read through the matching read-only property.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleBindingResultVo
import com.milaria.smartlogistics.data.model.VehicleBindingSubmitInfoVo
import com.milaria.smartlogistics.data.model.VehicleUseVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.data.source.repository.UserRepository
import javax.inject.Inject

class VehicleBindingEnterpriseSubmitInfoVM @Inject constructor(
    private val tspRepository: TSPRepository,
    private val repository: UserRepository
) : BaseViewModel() {

    private val _bindingVehicleLiveData = MutableLiveData<Resource<VehicleBindingResultVo>>()
    val bindingVehicleLiveData: LiveData<Resource<VehicleBindingResultVo>> = _bindingVehicleLiveData

    fun bindingVehicle(vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo){
        launchOnUI({
            // The repository already returns a Resource, so it is posted unchanged and no success
            // check happens here.
            _bindingVehicleLiveData.value = tspRepository.bindingVehicle(
                vehicleBindingSubmitInfoVo
            )
        }, {
            _bindingVehicleLiveData.value = Resource.Error(it)
        })
    }


    private val _vehicleUseLiveData = MutableLiveData<Resource<List<VehicleUseVo>>>()
    val vehicleUseLiveData: LiveData<Resource<List<VehicleUseVo>>> = _vehicleUseLiveData


    /**
     * Each call replaces the previous value, so observers see only the latest list or error.
     */
    fun getVehicleUseData(){
        launchOnUI({
            _vehicleUseLiveData.value =  tspRepository.getVehicleUseData()
        }, {
            _vehicleUseLiveData.value = Resource.Error(it)
        })
    }
}
