/*
 * Loads a driving-behavior count for one vehicle from TSPRepository and exposes it as a Resource.
 * Callers observe drivingBehaviorCountLiveData and call getDrivingBehaviorCount. Success and
 * failure both land in that one LiveData, so each call overwrites the previous result.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.DrivingBehaviorCountVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class DrivingBehaviorAnalysisCountViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _drivingBehaviorCountLiveData = MutableLiveData<Resource<DrivingBehaviorCountVo>>()
    val drivingBehaviorCountLiveData: LiveData<Resource<DrivingBehaviorCountVo>>
        get() = _drivingBehaviorCountLiveData

    fun getDrivingBehaviorCount(vin: String) {
        launchOnUI({
            _drivingBehaviorCountLiveData.value = tspRepository.getDrivingBehaviorCount(vin)
        }, {
            // The failure block's argument is wrapped so observers get errors through the same
            // stream as data.
            _drivingBehaviorCountLiveData.value = Resource.Error(it)
        })
    }
}
