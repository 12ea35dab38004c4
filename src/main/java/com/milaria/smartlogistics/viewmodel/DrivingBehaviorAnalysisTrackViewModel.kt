/*
 * Fetches the GPS points a vehicle recorded between two times and publishes them as a Resource.
 * getDrivingBehaviorTrack converts its numeric bounds to strings for TSPRepository. It stores
 * either the repository's result or a Resource.Error in the one LiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.GPS
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class DrivingBehaviorAnalysisTrackViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    private val _drivingBehaviorTrackLiveData =
        MutableLiveData<Resource<List<GPS>>>()
    val drivingBehaviorTrackLiveData: LiveData<Resource<List<GPS>>>
        get() = _drivingBehaviorTrackLiveData

    fun getDrivingBehaviorTrack(vin: String, beginTime: Long, endTime: Long) {
        launchOnUI({
            _drivingBehaviorTrackLiveData.value = tspRepository.getDrivingBehaviorTrack(
                beginTime.toString(), endTime.toString(), vin
            )
        }, {
            _drivingBehaviorTrackLiveData.value = Resource.Error(it)
        })
    }
}
