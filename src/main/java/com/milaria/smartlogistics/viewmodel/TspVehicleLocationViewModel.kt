/*
 * Fetches one vehicle's location from the TSP repository and publishes it on a read-only LiveData.
 * The repository's Resource is stored as is, and a failure reported to launchOnUI's second lambda
 * is wrapped in Resource.Error, so observers see both outcomes on one stream.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleLocationVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TspVehicleLocationViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _vehicleLocationLiveData = MutableLiveData<Resource<TSPVehicleLocationVo>>()
    val vehicleLocationLiveData: LiveData<Resource<TSPVehicleLocationVo>> = _vehicleLocationLiveData

    /**
     * Repeated calls replace the previous location rather than queueing results.
     */
    fun getVehicleLocation(vehicleId: String) {
        launchOnUI(
            task = {
                _vehicleLocationLiveData.value = tspRepository.getVehicleLocation(vehicleId)
            },
            onFailure = {
                _vehicleLocationLiveData.value = Resource.Error(it)
            }
        )
    }

}
