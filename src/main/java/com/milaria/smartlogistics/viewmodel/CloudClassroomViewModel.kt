/*
 * Requests a page of cloud classroom records filtered by name, courseware type and status. It
 * publishes the repository's Resource result, or a Resource.Error from the failure, to a LiveData
 * that observers can only read.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.CloudClassroomVo
import com.milaria.smartlogistics.data.model.QueryCloudClassroomVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class CloudClassroomViewModel @Inject constructor(
    private val tspRepository: TSPRepository
) : BaseViewModel(){


    private val _cloudClassroomLiveData = MutableLiveData<Resource<CloudClassroomVo>>()
    val cloudClassroomLiveData: LiveData<Resource<CloudClassroomVo>> = _cloudClassroomLiveData

    /**
     * 查询云课堂列表
     */
    fun queryCloudClassroom(pageNo:Int, classroomName: String, coursewareType: String,status: String){
        launchOnUI({
            // The page number and the fixed page size of 10 are passed as strings; for example,
            // page 3 becomes "3" with size "10".
            val cloudClassroomQueryVo = QueryCloudClassroomVo(classroomName, coursewareType, pageNo.toString(), "10", status)
            _cloudClassroomLiveData.value = tspRepository.queryCloudClassroomData(cloudClassroomQueryVo)
        },{
            _cloudClassroomLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

}
