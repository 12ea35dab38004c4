/*
 * Loads and controls one vehicle for an admin screen, publishing each result as a Resource on its
 * own LiveData pair: a private mutable holder and a public read-only view. Every public method
 * runs its repository calls through launchOnUI from BaseViewModel, which is given a task and an
 * onFailure handler; exceptions go to onFailure, which posts Resource.Error. Two methods poll
 * until stopped: the online-status poll, which is held in queryTask and cancelled on restart, and
 * the driving-path poll, which is governed by isLooperDrivingPath. startVehicle reads the last
 * polled online status, so getVehicleOnlineStatus should be running first, or every check counts
 * as offline.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.Resource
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

class AdminHomeViewModel @Inject constructor(private val vehicleRepository: VehicleRepository,
                                             private val counterGoodsRepository: CounterGoodsRepository,
                                             private val vehicleStatusRepository: VehicleStatusRepository,
                                             private val state: SavedStateHandle) : BaseViewModel() {
    /**
     * The driving-path loop checks this flag once per pass, so setting it to false stops polling
     * only after the current request and up to 5 seconds of delay. Nothing here sets it back to
     * true, so a later getDrivingPath call would exit at once unless the caller resets it first.
     */
    var isLooperDrivingPath = true

    private val _vehicleInfoLiveData = MutableLiveData<Resource<VehicleInfoVo?>>()
    val vehicleInfoLiveData: LiveData<Resource<VehicleInfoVo?>> = _vehicleInfoLiveData

    private val _goodsLiveData = MutableLiveData<Resource<CounterGoodsVo>>()
    val goodsLiveData: LiveData<Resource<CounterGoodsVo>> = _goodsLiveData

    /**
     * Holds the running online-status poll so that a new call can cancel the old one and at most
     * one poll runs at a time.
     */
    private var queryTask: Job? = null
    private val _vehicleOnlineStatusLiveData = MutableLiveData<Resource<VehicleOnlineStatusVo?>>()
    val vehicleOnlineStatusLiveData: LiveData<Resource<VehicleOnlineStatusVo?>> =
        _vehicleOnlineStatusLiveData

    private val _vehicleStatusLiveData = MutableLiveData<Resource<ViewVehicleVo?>>()
    val vehicleStatusLiveData: LiveData<Resource<ViewVehicleVo?>> = _vehicleStatusLiveData

    /**
     * Shared by startVehicle, flameOutVehicle and callVehicle, so an observer cannot tell which
     * command produced a given value.
     */
    private val _remoteControlLiveData = MutableLiveData<Resource<Any?>>()
    val remoteControlLiveData: LiveData<Resource<Any?>> = _remoteControlLiveData

    private val _vehicleAlarmStatusLiveData =
        MutableLiveData<Resource<List<VehicleAlarmStatusVo>>>()
    val vehicleAlarmStatusLiveData: LiveData<Resource<List<VehicleAlarmStatusVo>>> =
        _vehicleAlarmStatusLiveData

    private val _drivingPathLiveData = MutableLiveData<Resource<DrivingPathVo>>()
    val drivingPathLiveData: LiveData<Resource<DrivingPathVo>> = _drivingPathLiveData

    private val _hailingSpotLiveData = MutableLiveData<Resource<List<HailingSpotVo>>>()
    val hailingSpotLiveData: LiveData<Resource<List<HailingSpotVo>>> = _hailingSpotLiveData

    private val _operatingAreaLiveData = MutableLiveData<Resource<String?>>()
    val operatingAreaLiveData: LiveData<Resource<String?>> = _operatingAreaLiveData

    fun getDefaultVehicle() {
        launchOnUI(
            task = {
                vehicleRepository.getDefaultVehicle().let {
                    // getDefaultVehicle's value is wrapped in Success directly rather than through
                    // asResource, so errors reach observers only as thrown exceptions.
                    _vehicleInfoLiveData.value = Resource.Success(it)
                }
            },
            onFailure = {
                _vehicleInfoLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    fun getVehicleOnlineStatus(vin: String) {
        // Cancelling first means calling again with a different vin switches the poll to that
        // vehicle instead of running two loops.
        if (queryTask?.isActive == true) {
            queryTask?.cancel()
        }
        queryTask = launchOnUI(
            task = {
                // poll the online status every 5 seconds
                flow {
                    // This loop never ends on its own; it stops only on cancellation or when an
                    // exception escapes collect, and any exception from getVehicleOnline ends
                    // polling after onFailure posts the error.
                    while (true) {
                        emit(true)
                        // emit suspends until the collector's request finishes, so the first query
                        // runs immediately and later ones start about 5 seconds plus request time
                        // apart.
                        delay(5_000L)
                    }
                }.collect {
                    vehicleStatusRepository.getVehicleOnline(vin).let {
                        _vehicleOnlineStatusLiveData.value = it.asResource()
                    }
                }
            },
            onFailure = {
                _vehicleOnlineStatusLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    fun getVehicleStatus(vin: String) {
        launchOnUI(
            task = {
                vehicleStatusRepository.getVehicleStatus(vin).let {
                    _vehicleStatusLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _vehicleStatusLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    /**
     * Works out from the cached status which steps are still needed: wake the TBox by SMS, send
     * code "1" and wait for the CPE, then send code "4" if the status is not high. Every path ends
     * by posting exactly one value to remoteControlLiveData; a missing cache entry counts as
     * false.
     */
    fun startVehicle(vin: String, msisdn: String) {
        launchOnUI(
            task = {
                val isTboxOnline = vehicleOnlineStatusLiveData.value?.data?.isTboxOnline() ?: false
                //如果TBox不在线，那么短信唤醒
                if (!isTboxOnline) {
                    //不在线，那么短信唤醒
                    val wakeResponse = vehicleStatusRepository.smsWake(vin)
                    // A successful SMS request means only that the message was sent, so TBox
                    // readiness is confirmed by polling below.
                    if (wakeResponse.isSuccess) {
                        //短信是否发送成功了，不代表TBox就唤醒了，所以需要查询TBox的在线状态，需要延迟一定时间
                        val result = queryTBoxOnlineStatus(0, vin)
                        if (result.data?.isTboxOnline() == true) {
                            //TBox已唤醒，那么调用操作车辆接口，然后检查CPE在线状态
                            vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin,"1"))
                            // Starting at 0 gives up to nineteen polls 5 seconds apart, about 95
                            // seconds in the worst case.
                            val result1 = queryCPEOnlineStatus(0, vin)
                            val cpeStatus = result1.data
                            if (cpeStatus?.isCpeOnline() == true) {
                                // cpeStatus is smart-cast to non-null here because the check above
                                // passed only for a non-null value.
                                if (!cpeStatus.isHighStatus()) {
                                    vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin,"4")).let {
                                        //发送激活指令，状态 1点火 2熄火 4激活
                                        _remoteControlLiveData.value = it.asResource()
                                    }
                                } else {
                                    // The CPE is already in the high status, so success is posted
                                    // with no activation command.
                                    _remoteControlLiveData.value = Resource.Success(null)
                                }
                            } else {
                                //CPE不在线，发操作控制失败
                                _remoteControlLiveData.value = Resource.Error(ServerException("send failure",
                                    App.instance.getString(R.string.send_failure)))
                            }
                        } else {
                            //TBox休眠，发送车辆控制失败
                            _remoteControlLiveData.value = Resource.Error(ServerException("send failure",
                                App.instance.getString(R.string.send_failure)))
                        }
                    } else {
                        //发送车辆操作控制失败
                        _remoteControlLiveData.value = Resource.Error(ServerException("send failure",
                            App.instance.getString(R.string.send_failure)))
                    }
                } else {
                    //如果TBox在线，那么检查CPE在线状态
                    val isCpeOnline = vehicleOnlineStatusLiveData.value?.data?.isCpeOnline() ?: false
                    //如果CPE没有在线，那么操作车辆
                    if (!isCpeOnline) {
                        // Same sequence as the wake path, minus the SMS step, because the cached
                        // status already reports the TBox online.
                        vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "1"))
                        //不在线，就需要轮训查询在线状态
                        val result1 = queryCPEOnlineStatus(0, vin)
                        val cpeStatus = result1.data
                        if (cpeStatus?.isCpeOnline() == true) {
                            if (!cpeStatus.isHighStatus()) {
                                vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin,"4")).let {
                                    //发送激活指令，状态 1点火 2熄火 4激活
                                    _remoteControlLiveData.value = it.asResource()
                                }
                            } else {
                                _remoteControlLiveData.value = Resource.Success(null)
                            }
                        } else {
                            //CPE不在线，发操作控制失败
                            _remoteControlLiveData.value = Resource.Error(ServerException("send failure",
                                App.instance.getString(R.string.send_failure)))
                        }
                    } else {
                        //如果CPE在线，那么检查远控状态
                        val isHighStatus = vehicleOnlineStatusLiveData.value?.data?.isHighStatus() ?: false
                        //如果非激活状态
                        if (!isHighStatus) {
                            vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin,"4")).let {
                                //发送激活指令，状态 1点火 2熄火 4激活
                                _remoteControlLiveData.value = it.asResource()
                            }
                        } else {
                            //如果无需激活，延迟1s后返回成功
                            delay(1000)
                            // Both branches post success here, but this one first waits 1 second,
                            // as the existing comment says.
                            _remoteControlLiveData.value = Resource.Success(null)
                        }
                    }
                }
            },
            onFailure = {
                _remoteControlLiveData.value = Resource.Error(it)
            }
        )
    }

    /**
     * Recurses with retryTime counting up from 0 and waits 10 seconds before every query,
     * including the first. It returns the first response whose TBox is online; otherwise, after
     * retryTime 3, it returns that last offline response. Example: called with 0 while the TBox
     * stays asleep, it queries at 10, 20, 30 and 40 seconds and returns the fourth result.
     */
    private suspend fun queryTBoxOnlineStatus(
        retryTime: Int,
        vin: String
    ): ApiResponse<VehicleOnlineStatusVo?> {
        delay(10_000L)
        vehicleStatusRepository.getVehicleOnline(vin).let {
            if (it.data?.isTboxOnline() == true) {
                return it
            } else {
                if (retryTime != 3) {
                    return queryTBoxOnlineStatus(retryTime + 1, vin)
                }
            }
            return it
        }
    }

    /**
     * Same pattern as the TBox poll, but it waits 5 seconds per attempt and stops after retryTime
     * 18. That is nineteen queries, with the last at about 95 seconds when the CPE never comes
     * online.
     */
    private suspend fun queryCPEOnlineStatus(
        retryTime: Int,
        vin: String
    ): ApiResponse<VehicleOnlineStatusVo?> {
        delay(5_000L)
        vehicleStatusRepository.getVehicleOnline(vin).let {
            if (it.data?.isCpeOnline() == true) {
                return it
            } else {
                if (retryTime != 18) {
                    return queryCPEOnlineStatus(retryTime + 1, vin)
                }
            }
            return it
        }
    }

    /**
     * Sends code "2" straight away, without the online checks that startVehicle makes first.
     */
    fun flameOutVehicle(vin: String) {
        launchOnUI(
            task = {
                vehicleStatusRepository.operateVehicle(OperateVehicleReqVo(vin, "2")).let {
                    _remoteControlLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _remoteControlLiveData.value = Resource.Error(it)
            }
        )
    }

    fun callVehicle(callVehicleReqVo: CallVehicleReqVo) {
        launchOnUI(
            task = {
                vehicleStatusRepository.callVehicle(callVehicleReqVo).let {
                    // The result is posted to the same LiveData as start and flame-out commands.
                    _remoteControlLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _remoteControlLiveData.value = Resource.Error(it)
            }
        )
    }

    fun getVehicleAlarmInfo(vin: String) {
        launchOnUI(
            task = {
                val item = VehicleAlarmReqVo(1, 1, vin)
                vehicleStatusRepository.getVehicleAlarmInfo(item).let {
                    _vehicleAlarmStatusLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _vehicleAlarmStatusLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    /**
     * Unlike the online-status poll, this loop is not stored in a Job, so calling it twice runs
     * two loops that both post to drivingPathLiveData until the flag is cleared.
     */
    fun getDrivingPath(vin: String) {
        launchOnUI(
            task = {
                while (isLooperDrivingPath) {
                    vehicleStatusRepository.getDrivingPath(vin).let {
                        _drivingPathLiveData.value = it.asResource()
                    }
                    // The delay comes after each request, so the first path is fetched
                    // immediately; any failed request ends the loop through onFailure.
                    delay(5_000L)
                }
            },
            onFailure = {
                _drivingPathLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    fun getCounterGoods() {
        // Unlike the other loaders, this call does not pass isShowLoading, so it uses launchOnUI's
        // default for that flag.
        launchOnUI(
            task = {
                counterGoodsRepository.getAllCounterGoods().let {
                    _goodsLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _goodsLiveData.value = Resource.Error(it)
            }
        )
    }

    fun getHailingSpot(vin: String) {
        launchOnUI(
            task = {
                vehicleRepository.getHailingSpot(vin).let {
                    _hailingSpotLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _hailingSpotLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    fun getOperatingArea(vin: String) {
        launchOnUI(
            task = {
                vehicleRepository.getOperatingArea(vin).let {
                    _operatingAreaLiveData.value = it.asResource()
                }
            },
            onFailure = {
                _operatingAreaLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }
}
