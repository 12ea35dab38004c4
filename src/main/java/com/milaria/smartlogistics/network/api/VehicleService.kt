/*
 * Queries driverless vehicles through three GETs: hailing spots and the operating area for one
 * vin, and a paged vehicle list that takes pageIndex and pageSize.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.HailingSpotVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each vin here is a non-null String and is always sent, and getOperatingArea returns the area as
 * one String rather than a structured type.
 */
interface VehicleService {
    /**
     * 获取招车点位置
     */
    @GET("vehicle/public/v1/driverless/vehicle/hailing-spot")
    suspend fun getHailingSpot(@Query("vin") vin: String): ApiResponse<List<HailingSpotVo>>

    /**
     * 获取运营区域
     */
    @GET("vehicle/public/v1/driverless/vehicle/operating-area")
    suspend fun getOperatingArea(@Query("vin") vin: String): ApiResponse<String>

    /**
     * 获取车辆列表
     */
    @GET("vehicle/public/v1/driverless/vehicle/page")
    suspend fun getVehicleList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<VehicleInfoVo>>

}
