/*
 * Sends each request once and checks the HTTP status. A 301 is treated as an expired token. The
 * stored refresh token is then exchanged for new access and refresh tokens, which are saved. The
 * original request is re-sent with the new Bearer header. If the refresh fails, or the status is
 * anything else, the first response is returned as is.
 */
package com.milaria.smartlogistics.network.interceptor

import android.util.Log
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.request.RefreshTokenReqVo
import com.milaria.smartlogistics.network.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Token拦截器
 */
class TokenInterceptor : Interceptor {

    companion object {
        private const val TAG = "TokenInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //检查Token是否过期
        val response = chain.proceed(chain.request())
        Log.d(TAG,"response.code=${response.code}")
        if (isTokenExpired(response)) {
            Log.d(TAG,"自动刷新Token,然后重新请求数据")
            // The refresh goes through a newly built client; the first response is closed
            // before the retry.
            val isSuccess = runBlocking { getToken() }
            if(isSuccess){
                //更新请求头,重新发送请求
                val newToken = getNewToken()
                val newRequest =
                    chain.request().newBuilder().header("Authorization", "Bearer $newToken")
                        .build()
                // Releases the first response before the chain proceeds a second time.
                response.close()
                return chain.proceed(newRequest)
            }
        }
        return response
    }

    private suspend fun getToken(): Boolean {
        val vo = RefreshTokenReqVo().apply { refreshToken = DataStoreHelper.getRefreshToke() }
        val response = NetworkModule.provideUserService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())).refreshToken(vo.refreshToken)
        if(response.isSuccess){
            // A successful response without both tokens throws a NullPointerException here.
            DataStoreHelper.saveToken(response.data!!.accessToken!!)
            DataStoreHelper.saveRefreshToken(response.data!!.refreshToken!!)
        }
        // A false result sends control back to intercept, which then returns the original 301
        // response.
        return response.isSuccess
    }

    /**
     * 检查Token是否过期
     *
     * @param response 拦截器链返回的响应对象
     * @return true：过期  false：没过期
     */
    private fun isTokenExpired(response: Response): Boolean {
        return response.code == 301
    }

    /**
     * 返回刷新后的新Token
     */
    private fun getNewToken(): String {
        // This throws if no token has been stored.
        return runBlocking { DataStoreHelper.getToken()!! }
    }

}
