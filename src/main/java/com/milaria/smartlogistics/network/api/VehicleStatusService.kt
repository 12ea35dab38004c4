/*
 * Declares the Retrofit calls to the vehicle-status public v1 endpoints as suspend functions, each
 * returning its payload wrapped in ApiResponse. Lookups for one vehicle take a single vin query
 * parameter. Paged or filtered queries and the call, operate and record endpoints take a QueryMap,
 * so callers choose the parameter names. Calling, operating and SMS wake are also issued as GET
 * requests and return ApiResponse<Any>, since their payloads are not typed.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.CallVehicleRecordVo
import com.milaria.smartlogistics.data.model.DrivingPathVo
import com.milaria.smartlogistics.data.model.OperateVehicleRecordVo
import com.milaria.smartlogistics.data.model.OperationOverviewVo
import com.milaria.smartlogistics.data.model.TrackPlaybackVo
import com.milaria.smartlogistics.data.model.VehicleAlarmStatusVo
import com.milaria.smartlogistics.data.model.VehicleOnlineStatusVo
import com.milaria.smartlogistics.data.model.VehicleStatusVo
import com.milaria.smartlogistics.data.model.ViewVehicleVo

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The base URL and converter come from whatever Retrofit instance creates this interface, so the
 * paths here are relative to it.
 */
interface VehicleStatusService {

    @GET("vehicle-status/public/v1/vehicle-status")
    suspend fun getVehicleStatus(
        @Query("vin") vin: String
    ): ApiResponse<VehicleStatusVo>


    @GET("vehicle-status/public/v1/driving-path")
    suspend fun getDrivingPath(
        @Query("vin") vin: String,
    ): ApiResponse<DrivingPathVo>

    /**
     * Every entry in options becomes a query parameter, so paging and filter keys must match what
     * the server expects.
     */
    @GET("vehicle-status/public/v1/alarm-page")
    suspend fun getVehicleAlarmInfo(
        @QueryMap options: Map<String, String>
    ): ApiResponse<List<VehicleAlarmStatusVo>>

    @GET("vehicle-status/public/v1/vehicle-online")
    suspend fun getVehicleOnline(
        @Query("vin") vin: String
    ): ApiResponse<VehicleOnlineStatusVo>

    /**
     * The map supplies every query parameter, so it must carry the vehicle and time-range keys the
     * endpoint needs.
     */
    @GET("vehicle-status/public/v1/track-playback")
    suspend fun getTrackPlayback(@QueryMap map: Map<String, String>): ApiResponse<TrackPlaybackVo>

    @GET("vehicle-status/public/v1/run-count")
    suspend fun getOperationOverview(@QueryMap map: Map<String, String>): ApiResponse<OperationOverviewVo>

    @GET("vehicle-status/public/v1/view-vehicle")
    suspend fun viewVehicle(@Query("vin") vin: String): ApiResponse<ViewVehicleVo>

    /**
     * Sends a command by GET with the map as query parameters. The result is untyped, so callers
     * normally check only the ApiResponse wrapper.
     */
    @GET("vehicle-status/public/v1/call")
    suspend fun callVehicle(@QueryMap map: Map<String, String>): ApiResponse<Any>

    @GET("vehicle-status/public/v1/call-record")
    suspend fun getCallVehicleRecord(@QueryMap map: Map<String, String>): ApiResponse<List<CallVehicleRecordVo>>

    @GET("vehicle-status/public/v1/operate")
    suspend fun operateVehicle(@QueryMap map: Map<String, String>): ApiResponse<Any>

    @GET("vehicle-status/public/v1/operate-record")
    suspend fun getOperateVehicleRecord(@QueryMap map: Map<String, String>): ApiResponse<List<OperateVehicleRecordVo>>

    /**
     * Only the vin is sent, and the response body is not typed.
     */
    @GET("vehicle-status/public/v1/wake-sms/send")
    suspend fun smsWake(@Query("vin") vin: String): ApiResponse<Any>

}
