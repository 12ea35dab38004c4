/*
 * Contract for loading task details, fulfilled by GetTaskInfoRepositoryImp. The parameter is
 * nullable and is passed through unchanged.
 */
package com.obmevia.ota.net.reponsitory

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.request.GetTaskInfoParam
import com.obmevia.ota.net.response.GetTaskInfoResponse

import io.reactivex.Observable

interface GetTaskInfoRepository:DataRepository {
    /**
     * 根据任务获取任务信息
     */
    fun getTaskInfo(param:GetTaskInfoParam?):Observable<BaseResponse<GetTaskInfoResponse>>
}
