/*
 * Implements ExecuteRepository by handing FeasibilityParam to the applyUp endpoint of an
 * APIService built against NetworkController's base URL.
 */
package com.obmevia.ota.net.reponsitory.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.controller.NetworkController
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.APIService
import com.obmevia.ota.net.reponsitory.ExecuteRepository
import com.obmevia.ota.net.request.FeasibilityParam

import io.reactivex.Observable

class ExecuteRepositoryImpl:DataRepositoryImpl(),ExecuteRepository {
    override fun baseUrl(): String {
        return NetworkController.getBaseUrl()
    }

    /**
     * Returns the service Observable untouched. Subscribing to it is what sends the request.
     */
    override fun execute(param: FeasibilityParam): Observable<BaseResponse<Any>> {
        return createService(APIService::class.java).execute(param)
    }
}
