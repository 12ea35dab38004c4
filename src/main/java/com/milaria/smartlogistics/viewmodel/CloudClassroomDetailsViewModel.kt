/*
 * Fetches one cloud classroom record by id through TSPRepository. It publishes either the
 * repository's Resource result or a Resource.Error built from the failure into a LiveData that
 * observers can only read.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.CloudClassroomRecords
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class CloudClassroomDetailsViewModel @Inject constructor(
    private val tspRepository: TSPRepository
) : BaseViewModel(){

    private val _cloudClassroomDetailsLiveData = MutableLiveData<Resource<CloudClassroomRecords>>()
    val cloudClassroomDetailsLiveData: LiveData<Resource<CloudClassroomRecords>> = _cloudClassroomDetailsLiveData

    /**
     * 查询云课堂详情
     */
    fun queryCloudClassroomDetails(id:Int){
        launchOnUI({
            // Each call overwrites the previous value, so observers see only the latest query's
            // outcome.
            _cloudClassroomDetailsLiveData.value = tspRepository.queryCloudClassroomDetails(id)
        },{
            _cloudClassroomDetailsLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

}
