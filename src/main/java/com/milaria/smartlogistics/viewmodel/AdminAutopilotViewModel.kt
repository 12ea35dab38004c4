/*
 * Backs an admin screen for one autopilot vehicle. Each public method starts a coroutine through
 * launchOnUI, calls one of the three repositories and publishes the outcome as a Resource into a
 * private MutableLiveData. The UI observes it through the read-only LiveData twin. Online status
 * and driving path are polled in loops about every 5 s, while the other queries run once per call.
 * startVehicle reads the last polled online status, so getVehicleOnlineStatus should have
 * delivered a value first; otherwise the vehicle is treated as TBox-offline and woken by SMS.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.model.CounterGoodsVo
import com.milaria.smartlogistics.data.model.DrivingPathVo
import com.milaria.smartlogistics.data.model.HailingSpotVo
import com.milaria.smartlogistics.data.model.VehicleAlarmStatusVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.model.VehicleOnlineStatusVo
import com.milaria.smartlogistics.data.model.ViewVehicleVo
import com.milaria.smartlogistics.data.request.CallVehicleReqVo
import com.milaria.smartlogistics.data.request.OperateVehicleReqVo
import com.milaria.smartlogistics.data.request.VehicleAlarmReqVo
import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository
import com.milaria.smartlogistics.network.exception.ServerException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * The injected repositories split the work: vehicleRepository serves the default vehicle, hailing
 * spots and operating area; counterGoodsRepository serves goods; vehicleStatusRepository serves
 * status, alarms, driving path and remote commands.
 */
class AdminAutopilotViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val counterGoodsRepository: CounterGoodsRepository,
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val state: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Handle of the running online-status poll, kept so a new call to getVehicleOnlineStatus can
     * cancel the old loop instead of stacking a second one.
     */
    private var queryTask: Job? = null

    //车辆模型信息
    private val _vehicleInfoLiveData = MutableLiveData<Resource<VehicleInfoVo>>()
    val vehicleInfoLiveData: LiveData<Resource<VehicleInfoVo>> = _vehicleInfoLiveData

    private val _goodsLiveData = MutableLiveData<Resource<CounterGoodsVo>>()
    val goodsLiveData: LiveData<Resource<CounterGoodsVo>> = _goodsLiveData

    /**
     * 车辆在线状态
     */
    private val _vehicleOnlineStatusLiveData = MutableLiveData<Resource<VehicleOnlineStatusVo>>()
    val vehicleOnlineStatusLiveData: LiveData<Resource<VehicleOnlineStatusVo>> = _vehicleOnlineStatusLiveData

    /**
     * 车辆状态
     */
    private val _vehicleStatusLiveData = MutableLiveData<Resource<ViewVehicleVo>>()
    val vehicleStatusLiveData: LiveData<Resource<ViewVehicleVo>> = _vehicleStatusLiveData

    /**
     * 车辆远程控制 返回
     */
    private val _remoteControlLiveData = MutableLiveData<Resource<Any?>>()
    /**
     * Shared by startVehicle, flameOutVehicle and callVehicle, so an observer cannot tell which
     * command a value belongs to; Success(null) means done with no payload.
     */
    val remoteControlLiveData: LiveData<Resource<Any?>> = _remoteControlLiveData

    //车辆报警状态
    private val _vehicleAlarmStatusLiveData = MutableLiveData<Resource<List<VehicleAlarmStatusVo>>>()
    val vehicleAlarmStatusLiveData: LiveData<Resource<List<VehicleAlarmStatusVo>>> =
        _vehicleAlarmStatusLiveData

    //车辆行驶路线
    private val _drivingPathLiveData = MutableLiveData<Resource<DrivingPathVo>>()
    val drivingPathLiveData: LiveData<Resource<DrivingPathVo>> = _drivingPathLiveData

    //车辆招手站
    private val _hailingSpotLiveData = MutableLiveData<Resource<List<HailingSpotVo>>>()
    val hailingSpotLiveData: LiveData<Resource<List<HailingSpotVo>>> = _hailingSpotLiveData

    //运营区域
    private val _operatingAreaLiveData = MutableLiveData<Resource<String>>()
    val operatingAreaLiveData: LiveData<Resource<String>> = _operatingAreaLiveData

    /**
     * Loop guard read by getDrivingPath before each request. Setting it false stops that loop
     * after its current delay, and it must be true again before a new call will poll.
     */
    var isLooperDrivingPath = true

    /**
     * 获取默认车辆模型信息
     */
    fun getDefaultVehicle() {
        launchOnUI({
            // If getDefaultVehicle throws, this assignment is skipped and the error block below
            // publishes the failure instead.
            _vehicleInfoLiveData.value = Resource.Success(vehicleRepository.getDefaultVehicle())
        }, {
            _vehicleInfoLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * 根据VIN查询车辆在线状态（包括TBOX、CPE、高精），每5s轮询一次
     */
    fun getVehicleOnlineStatus(vin: String) {
        // Only one VIN is polled at a time; calling again with another VIN replaces the previous
        // loop.
        if (queryTask?.isActive == true)
            queryTask?.cancel()

        queryTask = launchOnUI({
            // Emits a tick, then waits 5 s. Because emit suspends until the collector's request
            // returns, the real period is 5 s plus the request time.
            flow {
                while (true) {
                    emit(true)
                    delay(5000)
                }
            }.collect {
                // Overwrites the cached status on each tick, which startVehicle reads. An
                // exception from the request leaves collect and ends the loop, so polling stays
                // stopped until this method is called again.
                _vehicleOnlineStatusLiveData.value =
                    vehicleStatusRepository.getVehicleOnline(vin).asResource()
            }
        }, {
            _vehicleOnlineStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * 根据VIN查询车辆状态
     */
    fun getVehicleStatus(vin: String) {
        launchOnUI({
            _vehicleStatusLiveData.value =
                vehicleStatusRepository.getVehicleStatus(vin).asResource()
        }, {
            _vehicleStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * 唤醒车辆
     */
    fun startVehicle(vin: String, msisdn: String) {
        /**
         * 1.先检测TBox在线
         * 1.1 不在线：
         *    （1-1）唤醒车辆，查询TBox在线状态（10s，最多3次）
         *    （1-1-1）在线：点火
         *    （1-1-2）不在线：发送失败
         * 1.2 在线：
         *    （1-2-1）CPE不在线：直接点火
         *    （1-2-2）CPE在线，高精不在线：启动高精
         *    （1-2-3）CPE和高精都在线：等待1s后返回成功
         *
         * 2.点火后检测CPE在线状态（5s，最多18次）
         * 2.1 CPE和高精都在线：返回成功
         * 2.2 CPE在线，高精不在线：启动高精
         * 2.3 CPE不在线：发送失败
         */
        launchOnUI({
            // Uses the cached poll result, not a fresh query; if no poll has completed yet this is
            // null and the vehicle takes the TBox-offline path.
            val tboxOnline = vehicleOnlineStatusLiveData.value?.data?.isTboxOnline()

            if (tboxOnline != true) {//TBox不在线
                //唤醒车辆
                if (vehicleStatusRepository.smsWake(vin).isSuccess) {
                    //TBox在线状态检测(10s,3次）
                    val tboxOnlineStatus = queryTBoxOnlineStatus(0, vin)
                    // queryTBoxOnlineStatus, started at retryTime 0, waits 10 s before each query
                    // and stops at retryTime 3. That is up to four queries over about 40 s, and it
                    // returns the last response even when still offline. The response to the code
                    // "1" command is not inspected; the CPE polling below decides the result.
                    if (tboxOnlineStatus.data?.isTboxOnline() == true) {//TBox在线
                        //点火
                        vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "1"))
                    } else {//TBox不在线
                        // The wake succeeded but the TBox never came online, so a send-failure
                        // error is published and CPE polling is skipped.
                        _remoteControlLiveData.value = Resource.Error(
                            ServerException(
                                "send failure",
                                App.getInstance().getString(R.string.send_failure)
                            )
                        )
                        return@launchOnUI
                    }
                } else
                {
                    // smsWake itself failed, so no status polling is attempted.
                    _remoteControlLiveData.value = Resource.Error(
                        ServerException(
                            "send failure",
                            App.getInstance().getString(R.string.send_failure)
                        )
                    )
                    return@launchOnUI
                }
            } else {//TBox在线
                // The TBox is online, so the next step depends on which other units the cached
                // poll reports as up.
                val cpeOnline = vehicleOnlineStatusLiveData.value?.data?.isCpeOnline()
                // CPE offline: code "1" is sent and control falls through to the CPE polling
                // below, whose result decides the outcome.
                if (cpeOnline != true) {
                    //CPE不在线，直接点发点火命令
                    vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "1"))
                } else {
                    val highStatus = vehicleOnlineStatusLiveData.value?.data?.isHighStatus()
                    if (highStatus != true) {
                        // CPE is up but high-precision is not: code "4" is sent and its response
                        // is reported directly, with no later polling.
                        val resp =
                            vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "4"))
                        _remoteControlLiveData.value = resp.asResource()
                        return@launchOnUI
                    } else {
                        // Everything is already online: no command is sent, and success is
                        // reported after a 1 s pause.
                        delay(1000)
                        _remoteControlLiveData.value = Resource.Success(null)
                        return@launchOnUI
                    }
                }
            }

            // Reached only after a code "1" command. Starting at 0, queryCPEOnlineStatus queries
            // every 5 s until the CPE is online or retryTime reaches 18: up to 19 queries over
            // roughly 95 s.
            val onlineStatus = queryCPEOnlineStatus(0, vin)
            if (onlineStatus.data?.isCpeOnline() == true) {//CPE在线
                // data is non-null here because the check above compared isCpeOnline() to true.
                if (onlineStatus.data!!.isHighStatus()) {//高精在线
                    _remoteControlLiveData.value = Resource.Success(null)
                } else {//高精不在线,启动高精
                    val resp = vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "4"))
                    _remoteControlLiveData.value = resp.asResource()
                }
            } else {//CPE不在线
                // The CPE was still offline on the last poll.
                _remoteControlLiveData.value = Resource.Error(
                    ServerException(
                        "send failure",
                        App.getInstance().getString(R.string.send_failure)
                    )
                )
            }
        }, {
            // An exception from any step, including smsWake and the polls, ends the sequence here.
            _remoteControlLiveData.value = Resource.Error(it)
        })
    }

    /**
     * 循环TBox在线状态检测(10s,3次）
     */
    private suspend fun queryTBoxOnlineStatus(
        retryTime: Int,
        vin: String
    ): ApiResponse<VehicleOnlineStatusVo?> {
        // The wait comes before each query, so even the first check happens 10 s after the call.
        delay(10 * 1000)
        val tboxOnlineStatus = vehicleStatusRepository.getVehicleOnline(vin)
        // Returns on success or at the limit. Either way the caller inspects data, so an offline
        // or null result becomes a send failure.
        if (tboxOnlineStatus.data?.isTboxOnline() == true || retryTime == 3) {
            return tboxOnlineStatus
        }
        return queryTBoxOnlineStatus(retryTime + 1, vin)
    }

    /**
     * 循环CPE在线状态检测
     */
    private suspend fun queryCPEOnlineStatus(
        retryTime: Int,
        vin: String
    ): ApiResponse<VehicleOnlineStatusVo?> {
        delay(5 * 1000)
        val onlineStatus = vehicleStatusRepository.getVehicleOnline(vin)
        // Same shape as the TBox check. Example: the CPE is online on the third query, so this
        // returns at retryTime 2 after 15 s.
        if (onlineStatus.data?.isCpeOnline() == true || retryTime == 18) {
            return onlineStatus
        }
        return queryCPEOnlineStatus(retryTime + 1, vin)
    }

    /**
     * 车辆远程控制-熄火
     */
    fun flameOutVehicle(vin: String) {
        launchOnUI({
            // Code "2" is sent without checking the cached status, and its response becomes the
            // shared remote-control result.
            val resp =
                vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "2"))
            _remoteControlLiveData.value = resp.asResource()
        }, {
            _remoteControlLiveData.value = Resource.Error(it)
        })
    }

    /**
     * 呼叫车辆
     */
    fun callVehicle(callVehicleReqVo: CallVehicleReqVo) {
        launchOnUI({
            // The request object is passed through unchanged, and the answer goes to the shared
            // remote-control LiveData.
            val resp = vehicleStatusRepository.callVehicle(callVehicleReqVo)
            _remoteControlLiveData.value = resp.asResource()
        }, {
            _remoteControlLiveData.value = Resource.Error(it)
        })
    }

    /**
     * 查询车辆报警信息
     */
    fun getVehicleAlarmInfo(vin: String) {
        launchOnUI({
            // Only the VIN varies; the other two arguments are fixed.
            val reqVo = VehicleAlarmReqVo(1, 1, vin)
            val resp = vehicleStatusRepository.getVehicleAlarmInfo(reqVo)
            _vehicleAlarmStatusLiveData.value = resp.asResource()
        }, {
            _vehicleAlarmStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * 根据VIN查询车辆行驶路线
     */
    fun getDrivingPath(vin: String) {
        launchOnUI({
            // The flag is checked once per iteration. Each call starts its own loop with no job
            // handle, unlike queryTask, so repeated calls run loops side by side.
            while (isLooperDrivingPath) {
                val resp = vehicleStatusRepository.getDrivingPath(vin)
                // An exception from getDrivingPath ends the loop and publishes the error; polling
                // stays stopped until this is called again.
                _drivingPathLiveData.value = resp.asResource()
                delay(5000)
            }
        }, {
            _drivingPathLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * 获取柜货信息
     */
    fun getCounterGoods() {
        launchOnUI({
            // Takes no VIN and fetches all counter goods. It omits isShowLoading, so launchOnUI's
            // default loading behaviour applies.
            val resp = counterGoodsRepository.getAllCounterGoods()
            _goodsLiveData.value = resp.asResource()
        }, {
            _goodsLiveData.value = Resource.Error(it)
        })
    }

    /**
     * 获取运营区域的招手站
     */
    fun getHailingSpot(vin: String) {
        launchOnUI({
            // The hailing spots for this VIN are published as a list.
            val response = vehicleRepository.getHailingSpot(vin)
            _hailingSpotLiveData.value = response.asResource()
        }, {
            _hailingSpotLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * 获取运营区域
     */
    fun getOperatingArea(vin: String) {
        launchOnUI({
            val response = vehicleRepository.getOperatingArea(vin)
            // The operating area arrives as a plain String and is passed through unchanged.
            _operatingAreaLiveData.value = response.asResource()
        }, {
            _operatingAreaLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
