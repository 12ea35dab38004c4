/*
 * Rebuilds each outgoing OkHttp request before it is sent. The URL path and existing query
 * parameters go to assemblyQueryParams, and every entry it returns is written back into the URL. A
 * Bearer Authorization header is added when the user is logged in and a token exists. The method
 * and body are carried over unchanged.
 */
package com.milaria.smartlogistics.network.interceptor

import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.network.assemblyQueryParams
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CommonParamsInterceptor:Interceptor {

    override fun intercept(chain:Interceptor.Chain):Response{
        val originRequest = chain.request()
        // Starting from the original URL keeps the path and any parameters that the assembled map
        // does not mention.
        val newUrlBuilder = originRequest.url.newBuilder().scheme(originRequest.url.scheme).host(originRequest.url.host)
        val newRequestBuilder = originRequest.newBuilder()

        getCommonParams(originRequest).forEach {(key,value) ->
            if(!originRequest.url.queryParameterNames.contains(key)){
                newUrlBuilder.addQueryParameter(key,value.toString())
            }else{
                // setQueryParameter drops all earlier values for the name, so a key repeated in
                // the original URL ends up with one value.
                newUrlBuilder.setQueryParameter(key,value.toString())
            }
        }

        // Blocks the OkHttp calling thread while the DataStore values are read.
        runBlocking {
            //用户信息接口 Authorization 放在Header ;
            if(DataStoreHelper.isLogin()&&DataStoreHelper.getToken()!=null)
                // addHeader appends, so an Authorization header already on the request is kept as
                // well.
                newRequestBuilder.addHeader("Authorization","Bearer ${DataStoreHelper.getToken()!!}")
        }

        val requestBuilder = newRequestBuilder.method(originRequest.method,originRequest.body).url(newUrlBuilder.build())
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }


    private fun getCommonParams(request: Request):Map<String, Any>{
        val url = request.url
        //api地址
        val api = url.toUrl().path.let {
            if(it.startsWith("/"))
                it.substring(1)
            else
                it
        }
        val params = hashMapOf<String,Any>()
        if(url.queryParameterNames.isNotEmpty()){
            url.queryParameterNames.forEach {
                // A name given without a value, such as "?flag", yields null and is skipped; for a
                // repeated name only its first value is taken.
                val value = url.queryParameter(it)?: return@forEach
                params[it] = value
            }
        }
        return assemblyQueryParams(api,params)
    }
}
