/*
 * Hilt module that gives the app one OkHttpClient, one Retrofit on BASE_URL, and the service
 * interfaces built from that Retrofit, all as singletons. Every gateway service shares the client,
 * so its timeouts and interceptors apply to all of them. Only DownloadService gets a Retrofit of
 * its own.
 */
package com.milaria.smartlogistics.network

import com.milaria.smartlogistics.network.api.CommonService
import com.milaria.smartlogistics.network.api.CounterGoodsService
import com.milaria.smartlogistics.network.api.DownloadService
import com.milaria.smartlogistics.network.api.FileServerService
import com.milaria.smartlogistics.network.api.MessageService
import com.milaria.smartlogistics.network.api.OTAService
import com.milaria.smartlogistics.network.api.SMSGateService
import com.milaria.smartlogistics.network.api.TSPService
import com.milaria.smartlogistics.network.api.UserService
import com.milaria.smartlogistics.network.api.VehicleService
import com.milaria.smartlogistics.network.api.VehicleStatusService
import com.milaria.smartlogistics.network.interceptor.CommonParamsInterceptor
import com.milaria.smartlogistics.network.interceptor.TokenInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The gateway's address is a setting: the system property smartlogistics.baseUrl, this machine by default.
 */
val BASE_URL: String = System.getProperty("smartlogistics.baseUrl", "http://127.0.0.1:18080/")

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // Connecting and each read time out after 15 s. Interceptors run in the order they are added,
    // so CommonParamsInterceptor sees each request before TokenInterceptor does.
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(CommonParamsInterceptor())
        .addInterceptor(TokenInterceptor())
        .build()

    // Gson parses response bodies into the services' return types. Retrofit requires the base URL
    // to end with '/', which the default does.
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    // retrofit.create returns a proxy whose methods build calls from the interface's annotations.
    @Singleton
    @Provides
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Singleton
    @Provides
    fun provideCommonService(retrofit: Retrofit): CommonService = retrofit.create(CommonService::class.java)

    @Singleton
    @Provides
    fun provideCounterGoodsService(retrofit: Retrofit): CounterGoodsService =
        retrofit.create(CounterGoodsService::class.java)

    /**
     * Downloads go to absolute URLs without the gateway's interceptors.
     */
    @Singleton
    @Provides
    fun provideDownloadServices(): DownloadService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(OkHttpClient.Builder().build())
        .build()
        .create(DownloadService::class.java)

    // Each remaining provider follows the same pattern: one proxy per interface, kept by the
    // singleton scope.
    @Singleton
    @Provides
    fun provideFileServerService(retrofit: Retrofit): FileServerService =
        retrofit.create(FileServerService::class.java)

    // These providers take the shared Retrofit, so creating any service first builds the client
    // and the Retrofit.
    @Singleton
    @Provides
    fun provideMessageServices(retrofit: Retrofit): MessageService = retrofit.create(MessageService::class.java)

    @Singleton
    @Provides
    fun provideOTAServices(retrofit: Retrofit): OTAService = retrofit.create(OTAService::class.java)

    @Singleton
    @Provides
    fun provideSMSGateService(retrofit: Retrofit): SMSGateService = retrofit.create(SMSGateService::class.java)

    @Singleton
    @Provides
    fun provideTSPService(retrofit: Retrofit): TSPService = retrofit.create(TSPService::class.java)

    @Singleton
    @Provides
    fun provideVehicleServices(retrofit: Retrofit): VehicleService = retrofit.create(VehicleService::class.java)

    @Singleton
    @Provides
    fun provideVehicleStatusService(retrofit: Retrofit): VehicleStatusService =
        retrofit.create(VehicleStatusService::class.java)
}
