package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.OTATaskVo
import com.milaria.smartlogistics.data.model.OTAUpgradeConditionVo
import com.milaria.smartlogistics.data.model.OTAUpgradeScheduleVo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths mix styles. Those starting with "/" resolve from the host root and drop any path in the
 * base URL, while the others are relative to it. Changing the base URL's path only affects the
 * unslashed endpoints. queryPreCondition and confirmUpgrade are the root-relative ones.
 */
interface OTAService {
    /**
     * 查询预约更新条件
     * @param vin 车架号
     * @return List<String>
     */
    @GET("/ota-service/public/v1/upgrade/pre-condition")
    suspend fun queryPreCondition(@Query("vin") vin: String): ApiResponse<List<String>>

    /**
     * 预约更新升级任务条件结果查询
     * @param vin 车架号
     * @param latitude 纬度信息
     * @param longitude 经度信息
     * @return OTAUpgradeConditionVo
     */
    @GET("ota-service/public/v1/upgrade/pre-condition-result")
    suspend fun queryPreConditionResult(
        @Query("vin") vin: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): ApiResponse<OTAUpgradeConditionVo>

    /**
     * 车机升级结果查询
     * @param vin 车架号
     * @return OTAUpgradeScheduleVo
     */
    @GET("ota-service/public/v1/upgrade/state")
    suspend fun queryUpgradeState(@Query("vin") vin: String): ApiResponse<OTAUpgradeScheduleVo>

    /**
     * 查询OTA升级任务
     * @param vin 车架号
     * @return OTATaskVo
     */
    @GET("ota-service/public/v1/upgrade/task")
    suspend fun queryUpgradeTask(@Query("vin") vin: String): ApiResponse<OTATaskVo>

    /**
     * OTA升级操作确认
     * @param vin 车架号
     * @param opt 操作类型
     * @param type 升级类型
     * @return ApiResponse<Any>
     */
    @GET("/ota-service/public/v1/upgrade/opt")
    suspend fun confirmUpgrade(
        @Query("vin") vin: String,
        @Query("opt") opt: String,
        @Query("type") type: String
    ): ApiResponse<Any>
}
