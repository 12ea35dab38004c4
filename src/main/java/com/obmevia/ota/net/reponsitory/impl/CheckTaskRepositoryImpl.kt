/*
 * Implements CheckTaskRepository. It builds APIService from the inherited createService, using the
 * network controller's base URL, and forwards the parameter to getTask.
 */
package com.obmevia.ota.net.reponsitory.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.controller.NetworkController
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.APIService
import com.obmevia.ota.net.reponsitory.CheckTaskRepository
import com.obmevia.ota.net.request.TaskParam
import com.obmevia.ota.net.response.TaskResponse

import io.reactivex.Observable

class CheckTaskRepositoryImpl : DataRepositoryImpl(),CheckTaskRepository {
    /**
     * Overrides the base-class hook with NetworkController's URL, the same value every repository
     * implementation here returns.
     */
    override fun baseUrl(): String {
        return NetworkController.getBaseUrl()
    }

    /**
     * Calls createService on every query and returns its Observable as is, with no scheduling or
     * mapping added.
     */
    override fun queryTask(param: TaskParam): Observable<BaseResponse<TaskResponse>> {
        return createService(APIService::class.java).getTask(param)
    }

}
