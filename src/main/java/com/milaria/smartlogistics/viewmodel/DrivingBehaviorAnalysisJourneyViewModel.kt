/*
 * Loads one page of driving-behavior journeys for a vehicle and publishes the list as a Resource.
 * getDrivingBehaviorJourney bundles its arguments into a request object for TSPRepository. The
 * result or a Resource.Error replaces the LiveData value, so a later page replaces an earlier one
 * rather than being added to it.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.DrivingBehaviorJourneyVo
import com.milaria.smartlogistics.data.request.DrivingBehaviorJourneyReqVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class DrivingBehaviorAnalysisJourneyViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    private val _drivingBehaviorJourneyLiveData =
        MutableLiveData<Resource<List<DrivingBehaviorJourneyVo>>>()
    val drivingBehaviorJourneyLiveData: LiveData<Resource<List<DrivingBehaviorJourneyVo>>>
        get() = _drivingBehaviorJourneyLiveData

    fun getDrivingBehaviorJourney(pageIndex: Int, pageSize: Int, timeType: String, vin: String) {
        launchOnUI({
            _drivingBehaviorJourneyLiveData.value = tspRepository.getDrivingBehaviorJourney(
                DrivingBehaviorJourneyReqVo(pageIndex, pageSize, timeType, vin)
            )
        }, {
            _drivingBehaviorJourneyLiveData.value = Resource.Error(it)
        })
    }
}
