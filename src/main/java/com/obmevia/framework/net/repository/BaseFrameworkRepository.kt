/*
 * Declares the network operations the framework offers: login, logout, vehicle list and report.
 * Each takes a parameter object and returns an RxJava Observable that emits a BaseResponse
 * wrapping the typed payload, so callers subscribe to get the result.
 */
package com.obmevia.framework.net.repository

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.net.request.LogOutParam
import com.obmevia.framework.net.request.LoginParam
import com.obmevia.framework.net.request.ReportParam
import com.obmevia.framework.net.request.VehicleListParam
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.framework.net.response.LoginResponse
import com.obmevia.framework.net.response.VehicleListEntity

import io.reactivex.Observable

import retrofit2.http.Body

interface BaseFrameworkRepository : DataRepository {

    fun login(param: LoginParam): Observable<BaseResponse<LoginResponse>>
    /**
     * The payload type is Any, so callers read only the BaseResponse wrapper fields.
     */
    fun logOut(param: LogOutParam): Observable<BaseResponse<Any>>
    fun getVehicleList(param: VehicleListParam): Observable<BaseResponse<List<VehicleListEntity>>>
    fun report(@Body param: ReportParam):Observable<BaseResponse<Any>>

}
