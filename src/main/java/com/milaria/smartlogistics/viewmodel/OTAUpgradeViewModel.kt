/*
 * Drives a vehicle's over-the-air upgrade screen by fetching data from OTARepository by VIN and
 * publishing each result as a Resource through LiveData for the UI to observe. Task polling runs
 * as a flow that emits every 3000 ms while isNeedLoopQueryTask stays true. Each emission launches
 * one task query, and its Job is kept so changeIsNeedLoopQueryTask can cancel it. After a confirm
 * returns Success, a separate status poll runs until the state leaves PENDING. Precondition checks
 * are single requests.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.OTATaskVo
import com.milaria.smartlogistics.data.model.OTAUpgradeConditionVo
import com.milaria.smartlogistics.data.model.OTAUpgradeScheduleVo
import com.milaria.smartlogistics.data.source.repository.OTARepository
import com.milaria.smartlogistics.enums.OTAUpgradeStatus
import com.milaria.smartlogistics.utils.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject

class OTAUpgradeViewModel @Inject constructor(
    private val otaRepository: OTARepository,
    private val state: SavedStateHandle
) : BaseViewModel() {
    fun queryUpgradeTaskLooper(vin: String) {
        viewModelScope.launch {
            flow {
                while (true) {
                    // The flag is read before each emission, so the first query fires at once and
                    // clearing the flag stops the loop within one 3000 ms wait.
                    if (!isNeedLoopQueryTask) break
                    emit(isNeedLoopQueryTask)
                    // 3s查询一次
                    delay(3000)
                }
            }.collect {
                queryUpgradeTask(vin)
            }
        }
    }

    /**
     * Holds only the most recently launched task query, because each emission overwrites it.
     */
    private var queryUpgradeTask: Job? = null
    private val _otaTaskLiveData = MutableLiveData<Resource<OTATaskVo>>()
    val otaTaskLiveData: LiveData<Resource<OTATaskVo>> = _otaTaskLiveData
    private fun queryUpgradeTask(vin: String) {
        queryUpgradeTask = launchOnUI({
            _otaTaskLiveData.value = otaRepository.queryUpgradeTask(vin)
        }, {
            _otaTaskLiveData.value = Resource.Error(it)
        }, {
            // only the first query shows the loading indicator
            isShowQueryLoading = false
        }, isShowQueryLoading)
    }

    private val _otaUpgradePreConditionLiveData = MutableLiveData<Resource<List<String>>>()
    val otaUpgradePreConditionLiveData: LiveData<Resource<List<String>>> =
        _otaUpgradePreConditionLiveData

    fun queryPreCondition(vin: String) {
        launchOnUI({
            _otaUpgradePreConditionLiveData.value = otaRepository.queryPreCondition(vin)
        }, {
            _otaUpgradePreConditionLiveData.value = Resource.Error(it)
        })
    }

    private val _otaUpgradePreConditionResultLiveData =
        MutableLiveData<Resource<OTAUpgradeConditionVo>>()
    val otaUpgradePreConditionResultLiveData: LiveData<Resource<OTAUpgradeConditionVo>> =
        _otaUpgradePreConditionResultLiveData

    fun queryPreConditionResult(vin: String, latitude: Double, longitude: Double) {
        launchOnUI({
            // Coordinates reach the repository as Kotlin's default decimal text; for example, 31.2
            // becomes "31.2".
            _otaUpgradePreConditionResultLiveData.value =
                otaRepository.queryPreConditionResult(vin, latitude.toString(), longitude.toString())
        }, {
            _otaUpgradePreConditionResultLiveData.value = Resource.Error(it)
        })
    }

    fun confirmUpgrade(vin: String) {
        launchOnUI({
            // Only a Success result starts status polling. An Error shows its throwable's message
            // as a toast, and shows nothing when that message is null.
            when (val resource =
                otaRepository.confirmUpgrade(vin, opt = "confirm", type = "upgrade")) {
                is Resource.Success -> {
                    queryUpgradeState(vin)
                }

                is Resource.Error -> {
                    resource.throwable?.message?.let {
                        toast(it)
                    }
                }
            }
        }, {
            // A thrown exception is shown the same way, again only when it carries a message.
            it.message?.let {
                toast(it)
            }
        })
    }

    private val _otaUpgradeStatusLiveData = MutableLiveData<Resource<OTAUpgradeScheduleVo>>()
    val otaUpgradeStatusLiveData: LiveData<Resource<OTAUpgradeScheduleVo>> =
        _otaUpgradeStatusLiveData

    fun queryUpgradeState(vin: String) {
        launchOnUI({
            while (true) {
                // Each status is published before it is tested, so observers also see the
                // intermediate PENDING results.
                _otaUpgradeStatusLiveData.value = otaRepository.queryUpgradeState(vin)
                // Polls until this query's status has a non-null state other than PENDING, ignoring
                // case; a null state or PENDING keeps polling every 3000 ms. A status left from an
                // earlier upgrade is never read here, so each confirm queries at least once.
                if (_otaUpgradeStatusLiveData.value?.data?.state != null && !OTAUpgradeStatus.PENDING.name.equals(
                        _otaUpgradeStatusLiveData.value?.data?.state,
                        ignoreCase = true
                    )
                ) {
                    break
                }
                delay(3000L)
            }
        }, {
            // An exception ends the poll, and observers then get Resource.Error in place of the
            // last status.
            _otaUpgradeStatusLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    private var isNeedLoopQueryTask = true
    private var isShowQueryLoading = true
    fun changeIsNeedLoopQueryTask(vin: String, isNeedLoopQueryTask: Boolean = true) {
        // Cancels an in-flight task query so that it does not go on to post its result after the
        // loop setting changes.
        if (queryUpgradeTask?.isActive == true) {
            try {
                queryUpgradeTask?.cancel()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        if (isNeedLoopQueryTask) {
            queryUpgradeTaskLooper(vin)
        }
        // The flag is stored only after the looper is launched. Passing false stops an existing
        // loop at its next check.
        this.isNeedLoopQueryTask = isNeedLoopQueryTask
    }

}
