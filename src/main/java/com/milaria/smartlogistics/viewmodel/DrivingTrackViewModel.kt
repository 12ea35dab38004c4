/*
 * Loads a vehicle's track playback for a request and exposes it to observers as a Resource through
 * read-only LiveData. Each getTrackPlayback call overwrites the previous value, whether it is a
 * success or an error.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.TrackPlaybackVo
import com.milaria.smartlogistics.data.request.TrackPlaybackReqVo
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository
import javax.inject.Inject

class DrivingTrackViewModel @Inject constructor(
    private val repository: VehicleStatusRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    /**
     * Only this class writes the backing field, and observers read it through
     * drivingTrackLiveData. It holds no value until the first call completes.
     */
    private val _drivingTrackLiveData: MutableLiveData<Resource<TrackPlaybackVo>> = MutableLiveData()
    val drivingTrackLiveData: LiveData<Resource<TrackPlaybackVo>>
        get() = _drivingTrackLiveData

    fun getTrackPlayback(trackPlaybackReqVo: TrackPlaybackReqVo) {
        launchOnUI({
            val response =
                repository.getTrackPlayback(trackPlaybackReqVo).asResource()
            _drivingTrackLiveData.value = response
        },
            {
                // Whatever launchOnUI passes to its second block is published as an error,
                // replacing any earlier track.
                _drivingTrackLiveData.value = Resource.Error(it)
            })
    }
}
