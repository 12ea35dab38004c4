/*
 * Implements the repository by calling the inherited createService for APIService on every request
 * and forwarding the parameters. Login and report hand the whole parameter object to the service.
 * Logout and vehicle list pass only selected fields. The base URL comes from UrlController.
 */
package com.obmevia.framework.net.repository.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.net.UrlController
import com.obmevia.framework.net.repository.BaseFrameworkRepository
import com.obmevia.framework.net.request.LogOutParam
import com.obmevia.framework.net.request.LoginParam
import com.obmevia.framework.net.request.ReportParam
import com.obmevia.framework.net.request.VehicleListParam
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.framework.net.services.APIService

import io.reactivex.Observable

class BaseFrameworkRepositoryImpl : DataRepositoryImpl(), BaseFrameworkRepository {


    /**
     * UrlController is asked again on every call, so whatever it returns at that moment is used.
     */
    override fun baseUrl() : String{
        return UrlController.getBaseUrl()
    }

    override fun login(param: LoginParam)
            = createService(APIService::class.java).login(param)

    /**
     * Only userId and token reach the service; the LogOutParam object itself is not sent.
     */
    override fun logOut(param: LogOutParam)
            = createService(APIService::class.java).logout(param.userId, param.token)

    /**
     * The accountId is forwarded as is, even when null; by default it holds the current user's
     * account id at construction.
     */
    override fun getVehicleList(param: VehicleListParam)
            = createService(APIService::class.java)
            .getVehicleList(param.accountId)

    override fun report(param: ReportParam): Observable<BaseResponse<Any>>
            = createService(APIService::class.java).report(param)

}
