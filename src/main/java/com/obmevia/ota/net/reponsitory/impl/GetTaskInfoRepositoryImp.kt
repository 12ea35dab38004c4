/*
 * Implements GetTaskInfoRepository. It creates APIService against NetworkController's base URL and
 * passes the nullable parameter straight to getTaskInfo.
 */
package com.obmevia.ota.net.reponsitory.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.controller.NetworkController
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.APIService
import com.obmevia.ota.net.reponsitory.GetTaskInfoRepository
import com.obmevia.ota.net.request.GetTaskInfoParam
import com.obmevia.ota.net.response.GetTaskInfoResponse

import io.reactivex.Observable

class GetTaskInfoRepositoryImp:DataRepositoryImpl(),GetTaskInfoRepository {

    override fun baseUrl(): String {
        return NetworkController.getBaseUrl()
    }

    /**
     * The parameter is forwarded without a null check, and the Observable is returned without any
     * added scheduling or mapping.
     */
    override fun getTaskInfo(param: GetTaskInfoParam?): Observable<BaseResponse<GetTaskInfoResponse>> {
        return createService(APIService::class.java).getTaskInfo(param)
    }
}
