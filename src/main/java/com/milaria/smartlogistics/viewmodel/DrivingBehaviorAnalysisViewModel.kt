/*
 * Loads the driving-behavior overview for a vehicle over a given time type and publishes it as a
 * Resource. getDrivingBehaviorOverview passes both strings to TSPRepository unchanged. The
 * returned Resource, or a Resource.Error built from the failure, replaces the LiveData value that
 * observers see.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.DrivingBehaviorOverviewVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class DrivingBehaviorAnalysisViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _drivingBehaviorOverViewLiveData = MutableLiveData<Resource<DrivingBehaviorOverviewVo>>()
    val drivingBehaviorOverViewLiveData: LiveData<Resource<DrivingBehaviorOverviewVo>>
        get() = _drivingBehaviorOverViewLiveData

    fun getDrivingBehaviorOverview(timeType: String, vin: String) {
        launchOnUI({
            // Setting value is synchronous, and LiveData allows that only on the main thread, so
            // this block must run there.
            _drivingBehaviorOverViewLiveData.value = tspRepository.getDrivingBehaviorOverview(timeType, vin)
        }, {
            _drivingBehaviorOverViewLiveData.value = Resource.Error(it)
        })
    }
}
