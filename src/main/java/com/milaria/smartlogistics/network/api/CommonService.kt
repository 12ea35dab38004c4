/*
 * Declares Retrofit suspend endpoints for app-wide content: one advertising record, the home
 * banner list, and a version check sent as systemType and version query parameters. A non-2xx
 * status makes Retrofit throw HttpException instead of returning.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.AdvertisingVo
import com.milaria.smartlogistics.data.model.BannerVo
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 功能描述：通用服务
 */
interface CommonService {

    /**
     * Takes no arguments, and the reply wraps a single AdvertisingVo rather than a list like the
     * banner call below.
     */
    @GET("app-server/public/v1/app/advertising/get")
    suspend fun getAdvertising(): ApiResponse<AdvertisingVo>

    /**
     * 获取主页轮播图数据
     */
    @GET("app-server/public/v1/app/advertising/homeLog")
    suspend fun getBannerData(): ApiResponse<List<BannerVo>>

    /**
     * 版本更新查询
     * @param systemType
     * @param versionCode
     * @return ApiResponse<VersionUpgradeInfo>
     */
    @GET("app-server/public/v1/app/upgrade/version/check")
    suspend fun getVersionUpgradeInfo(
        @Query("systemType") systemType: String,
        @Query("version") versionCode: Int
    ): ApiResponse<VersionUpgradeInfo>
}
