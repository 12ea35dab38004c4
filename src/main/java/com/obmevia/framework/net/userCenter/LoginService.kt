/*
 * Declares a second Retrofit interface for login and logout. Login uses the same path as
 * APIService, but logout here uses DELETE with only userId and returns a plain Call instead of an
 * Observable.
 */
package com.obmevia.framework.net.userCenter

import com.obmevia.framework.net.request.LoginParam
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.framework.net.response.LoginResponse

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    /**
     * 登录
     */
    @POST("msaudience/user/lianyou/registerAndLogin")
    fun login(@Body param: LoginParam): Observable<BaseResponse<LoginResponse>>

    /**
     * 登出
     */
    @DELETE("msaudience/user/lianyou/logout")
    fun logout(@Query("userId") userId: String): Call<String>


}
