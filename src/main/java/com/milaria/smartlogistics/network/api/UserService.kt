/*
 * Declares the Retrofit endpoints of the user service: password, verification-code and third-party
 * login, token refresh and logout, profile and avatar updates, password reset, mobile change,
 * account cancellation, and setting and checking a PIN. Login by password or code and third-party
 * binding reply with a TokenVo, while third-party login replies with a ThirdLoginVo. Every request
 * body here is non-null, so Kotlin callers cannot trigger the null-body failure, and account
 * cancellation reuses the ChangeMobileReqVo body type. The leading slash on checkPin resolves it
 * against the host root instead of under the path of the base URL.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.ThirdLoginVo
import com.milaria.smartlogistics.data.model.TokenVo
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.request.BindUserReqVo
import com.milaria.smartlogistics.data.request.ChangeMobileReqVo
import com.milaria.smartlogistics.data.request.LoginReqVo
import com.milaria.smartlogistics.data.request.PINSetReqVo
import com.milaria.smartlogistics.data.request.ResetPasswordReqVo
import com.milaria.smartlogistics.data.request.SendSMSReqVo
import com.milaria.smartlogistics.data.request.ThirdAccountLoginReqVo
import com.milaria.smartlogistics.data.request.UpdateUserReqVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 功能描述：用户信息相关服务接口
 */
interface UserService {


    /**
     * 通过密码登录
     * @param loginReq
     */
    @POST("user/public/v1/login/password")
    suspend fun loginByPassword(@Body loginReq: LoginReqVo): ApiResponse<TokenVo>

    /**
     * 通过验证码登录
     * @param loginReq
     */
    @POST("user/public/v1/login/verify-code")
    suspend fun loginByCode(@Body loginReq: LoginReqVo): ApiResponse<TokenVo>

    /**
     *  退出登录
     */
    @GET("user/public/v1/logout")
    suspend fun logout(): ApiResponse<Any>

    /**
     * 刷新token
     * @param refreshToken RefreshTokenReqVo.refreshToken, sent as the query parameter refreshToken (a GET has no body)
     * @return ApiResponse<TokenVo>
     */
    @GET("user/public/v1/token/refresh")
    suspend fun refreshToken(@Query("refreshToken") refreshToken: String?): ApiResponse<TokenVo>

    /**
     * 获取用户信息
     * @return ApiResponse<UserVo>
     */
    @GET("user/public/v1/user-info/get")
    suspend fun getUser(): ApiResponse<UserVo>

    /**
     * Posts the edited profile as an UpdateUserReqVo body and returns no typed data. The avatar
     * changes separately through updateUserAvatar, a GET that carries avatarUrl as a query
     * parameter. Neither call returns the updated UserVo, so getUser must be called again to read
     * either change.
     */
    @POST("user/public/v1/user-info/update")
    suspend fun updateUser(@Body updateUserReq: UpdateUserReqVo): ApiResponse<Any>

    /**
     *  发送验证码
     */
    @POST("user/public/v1/verify-code/send")
    suspend fun sendVerifyCode(@Body sendSMSReq: SendSMSReqVo): ApiResponse<Any>

    /**
     * 通过第三方登录
     * @param thirdAccountLoginReqVo ThirdAccountLoginReqVo
     * @return ApiResponse<ThirdLoginVo>
     */
    @POST("user/public/v1/login/third-auth")
    suspend fun loginByThird(@Body thirdAccountLoginReqVo: ThirdAccountLoginReqVo): ApiResponse<ThirdLoginVo>

    /**
     *  更新用户头像
     *  @param avatarUrl 头像地址
     *  @return ApiResponse<Any>
     */
    @GET("user/public/v1/user-info/avatar/update")
    suspend fun updateUserAvatar(@Query("avatarUrl") avatarUrl: String): ApiResponse<Any>

    /**
     * 通过第三方登录绑定账号
     * @param bindUserReqVo BindUserReqVo
     * @return ApiResponse<TokenVo>
     */
    @POST("user/public/v1/login/third-bind")
    suspend fun bindUser(@Body bindUserReqVo: BindUserReqVo): ApiResponse<TokenVo>

    /**
     * 重置密码
     * @param resetPasswordReqVo ResetPasswordReqVo
     * @return ApiResponse<Any>
     */
    @POST("user/public/v1/user-info/password/reset")
    suspend fun resetPassword(@Body resetPasswordReqVo: ResetPasswordReqVo): ApiResponse<Any>


    /**
     * 修改手机号码
     * @param changeMobileReqVo ChangeMobileReqVo
     * @return ApiResponse<Any>
     */
    @POST("user/public/v1/user-info/mobile/edit")
    suspend fun changeMobile(@Body changeMobileReqVo: ChangeMobileReqVo): ApiResponse<Any>


    /**
     * 注销账号
     */
    @POST("user/public/v1/user-info/cancellation")
    suspend fun cancelAnAccount(@Body changeMobileReqVo: ChangeMobileReqVo): ApiResponse<Any>

    /**
     *   pin码校验
     *   @param pin pin码
     */
    @GET("/user/public/v1/pin/check")
    suspend fun checkPin(@Query("pin") pin: String): ApiResponse<Any>

    /**
     * 设置pin码
     * @param pinSetReqVo PINSetReqVo
     * @return ApiResponse<Any>
     */
    @POST("user/public/v1/pin/set")
    suspend fun setPin(@Body pinSetReqVo: PINSetReqVo): ApiResponse<Any>

    /**
     * 判断用户pin码是否设置过
     */
    @GET("user/public/v1/pin/judge/set")
    suspend fun isSetPin() : ApiResponse<Boolean>

}
