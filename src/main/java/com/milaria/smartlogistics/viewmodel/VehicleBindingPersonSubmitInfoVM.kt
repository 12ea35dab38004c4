/*
 * Lets a screen submit a vehicle binding and load vehicle use options. Each result is published as
 * a Resource on its own LiveData. bindingVehicle and getVehicleUseData each run one repository
 * call through launchOnUI, then write either the returned Resource or a Resource.Error built from
 * the failure. getMobile reads the stored user synchronously.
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
import kotlinx.coroutines.runBlocking

class VehicleBindingPersonSubmitInfoVM @Inject constructor(
    private val tspRepository: TSPRepository,
    private val repository: UserRepository
) : BaseViewModel() {
    private val _bindingVehicleLiveData = MutableLiveData<Resource<VehicleBindingResultVo>>()
    val bindingVehicleLiveData: LiveData<Resource<VehicleBindingResultVo>> = _bindingVehicleLiveData

    /**
     * The repository already returns a Resource, so its success or error value is posted
     * unchanged. Only the failure handed to onFailure is wrapped here.
     */
    fun bindingVehicle(vehicleBindingSubmitInfoVo: VehicleBindingSubmitInfoVo) {
        launchOnUI(
            task = {
                _bindingVehicleLiveData.value =
                    tspRepository.bindingVehicle(vehicleBindingSubmitInfoVo)
            },
            onFailure = {
                _bindingVehicleLiveData.value = Resource.Error(it)
            }
        )
    }

    private val _vehicleUseLiveData: MutableLiveData<Resource<List<VehicleUseVo>>> =
        MutableLiveData()
    val vehicleUseLiveData: LiveData<Resource<List<VehicleUseVo>>> = _vehicleUseLiveData
    fun getVehicleUseData() {
        launchOnUI(
            task = {
                _vehicleUseLiveData.value = tspRepository.getVehicleUseData()
            },
            onFailure = {
                _vehicleUseLiveData.value = Resource.Error(it)
            }
        )
    }

    /**
     * runBlocking holds the calling thread until the database read finishes. The !! throws
     * NullPointerException when no user is stored or the user's mobile is null.
     */
    fun getMobile(): String {
        val userVo = runBlocking {
            repository.getUserInfoFromDB()
        }
        return userVo?.mobile!!
    }
}
