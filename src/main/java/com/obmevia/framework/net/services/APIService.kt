/*
 * Declares the Retrofit endpoints for a token exchange, login, logout, vehicle listing and SDK
 * data reporting. Each one returns an RxJava Observable that Retrofit fills from the HTTP
 * response. The paths are relative and resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.obmevia.framework.net.services

import com.obmevia.framework.net.request.LoginParam
import com.obmevia.framework.net.request.ReportParam
import com.obmevia.framework.net.response.AuthTokenResponse
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.framework.net.response.LoginResponse
import com.obmevia.framework.net.response.VehicleListEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface APIService {

    /**
     * The token argument is sent unchanged as the Authorization header value, so any scheme prefix
     * must already be part of the string.
     */
    @GET("auth/token")
    fun authtoken(@Header("Authorization") token: String): Observable<AuthTokenResponse>

    /**
     * 联友登录
     */
    @POST("msaudience/user/lianyou/registerAndLogin")
    fun login(@Body param: LoginParam): Observable<BaseResponse<LoginResponse>>

    /**
     * 登出
     */
    @POST("msaudience/user/lianyou/logout")
    fun logout(@Query("userId") userId: String,@Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 车辆列表
     */
    @GET("account/vehicle/getVehicleList")
    fun getVehicleList(@Query("accountId") accountId: String?): Observable<BaseResponse<List<VehicleListEntity>>>

    /**
     * 收集SDK数据
     */
    @POST("UserTrackingService/trackingProducer")
    fun report(@Body param: ReportParam): Observable<BaseResponse<Any>>
}
