package com.obmevia.framework.net

import android.content.Context
import com.obmevia.framework.net.ssl.SSLInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the SDK: one OkHttp client (with the SSL setup of the
 * SSLInterface, if one is set) and one Retrofit per base URL, with Gson and RxJava2 adapters.
 */
class RetrofitHelper private constructor() {

    private var context: Context? = null
    private var sslInterface: SSLInterface? = null
    private var client: OkHttpClient? = null
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /**
     * Applies to clients built from now on; the current client and services are dropped.
     */
    @Synchronized
    fun setSSLInterface(sslInterface: SSLInterface?): RetrofitHelper {
        this.sslInterface = sslInterface
        client = null
        retrofits.clear()
        return this
    }

    fun <S> createService(baseUrl: String, service: Class<S>): S {
        val retrofit = retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        return retrofit.create(service)
    }

    @Synchronized
    private fun okHttpClient(): OkHttpClient {
        client?.let { return it }
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        sslInterface?.addSSLCertification(builder)
        return builder.build().also { client = it }
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L

        private val INSTANCE = RetrofitHelper()

        /**
         * Keeps the application context and drops services built before.
         */
        @JvmStatic
        fun init(context: Context) {
            synchronized(INSTANCE) {
                INSTANCE.context = context.applicationContext ?: context
                INSTANCE.client = null
                INSTANCE.retrofits.clear()
            }
        }

        @JvmStatic
        fun instance(): RetrofitHelper = INSTANCE
    }
}
