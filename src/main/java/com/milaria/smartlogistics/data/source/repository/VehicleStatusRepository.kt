/*
 * Wraps the vehicle status endpoints (alarms, calls, operations, track playback, status, online
 * state, wake-up and operation overview) as suspend functions that each switch to the IO
 * dispatcher and forward to the injected VehicleStatusService. Request objects are converted with
 * toMap before being passed on, while lookups keyed by a VIN pass the string straight through.
 * Each ApiResponse is returned exactly as the service gives it, and no state is kept between
 * calls, so the methods can be called in any order.
 */
package com.milaria.smartlogistics.data.source.repository

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.CallVehicleRecordVo
import com.milaria.smartlogistics.data.model.DrivingPathVo
import com.milaria.smartlogistics.data.model.OperateVehicleRecordVo
import com.milaria.smartlogistics.data.model.OperationOverviewVo
import com.milaria.smartlogistics.data.model.TrackPlaybackVo
import com.milaria.smartlogistics.data.model.VehicleAlarmStatusVo
import com.milaria.smartlogistics.data.model.VehicleOnlineStatusVo
import com.milaria.smartlogistics.data.model.ViewVehicleVo
import com.milaria.smartlogistics.data.request.CallVehicleRecordReqVo
import com.milaria.smartlogistics.data.request.CallVehicleReqVo
import com.milaria.smartlogistics.data.request.OperateVehicleRecordReqVo
import com.milaria.smartlogistics.data.request.OperateVehicleReqVo
import com.milaria.smartlogistics.data.request.OperationOverviewReqVo
import com.milaria.smartlogistics.data.request.TrackPlaybackReqVo
import com.milaria.smartlogistics.data.request.VehicleAlarmReqVo
import com.milaria.smartlogistics.network.api.VehicleStatusService
import com.fenritec.common.ext.toMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Its only dependency is the service passed in through the constructor.
 */
class VehicleStatusRepository @Inject constructor(
    private val vehicleStatusService: VehicleStatusService
) {

    suspend fun getVehicleAlarmInfo(vehicleAlarmReqVo: VehicleAlarmReqVo): ApiResponse<List<VehicleAlarmStatusVo>> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getVehicleAlarmInfo(vehicleAlarmReqVo.toMap())
        }

    /**
     * The payload type is Any?, so callers can only inspect the ApiResponse wrapper, not a typed
     * body.
     */
    suspend fun callVehicle(callVehicleReqVo: CallVehicleReqVo): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.callVehicle(callVehicleReqVo.toMap())
        }

    suspend fun getCallVehicleRecord(callVehicleRecordReqVo: CallVehicleRecordReqVo): ApiResponse<List<CallVehicleRecordVo>> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getCallVehicleRecord(callVehicleRecordReqVo.toMap())
        }

    /**
     * The VIN is forwarded as given, with no toMap conversion and no check for a blank or
     * malformed value.
     */
    suspend fun getDrivingPath(vin: String): ApiResponse<DrivingPathVo> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getDrivingPath(vin)
        }

    suspend fun operateVehicle(operateVehicleReqVo: OperateVehicleReqVo): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.operateVehicle(operateVehicleReqVo.toMap())
        }

    suspend fun getOperateVehicleRecord(operateVehicleRecordReqVo: OperateVehicleRecordReqVo): ApiResponse<List<OperateVehicleRecordVo>> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getOperateVehicleRecord(operateVehicleRecordReqVo.toMap())
        }

    suspend fun getTrackPlayback(trackPlaybackReqVo: TrackPlaybackReqVo): ApiResponse<TrackPlaybackVo> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getTrackPlayback(trackPlaybackReqVo.toMap())
        }

    /**
     * This sends exactly the same service call as viewVehicle, so both methods return the same
     * response for the same VIN.
     */
    suspend fun getVehicleStatus(vin: String): ApiResponse<ViewVehicleVo> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.viewVehicle(vin)
        }

    suspend fun viewVehicle(vin: String): ApiResponse<ViewVehicleVo> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.viewVehicle(vin)
        }

    suspend fun getVehicleOnline(vin: String): ApiResponse<VehicleOnlineStatusVo> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getVehicleOnline(vin)
        }

    /**
     * Like callVehicle and operateVehicle, this returns an untyped Any? payload.
     */
    suspend fun smsWake(vin: String): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.smsWake(vin)
        }

    /**
     * The request object goes through toMap, just like the other object-based requests above.
     */
    suspend fun getOperationOverview(operationOverviewReqVo: OperationOverviewReqVo): ApiResponse<OperationOverviewVo> =
        withContext(Dispatchers.IO) {
            vehicleStatusService.getOperationOverview(operationOverviewReqVo.toMap())
        }

}
