/*
 * Validates a vehicle authorization request and submits it through TSPRepository, publishing the
 * outcome as a Resource on authAddLiveData. The fields are checked in a fixed order. The first
 * missing one shows a toast and returns, so no request is sent and the LiveData keeps its previous
 * value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.request.AddVehicleAuthReqVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject

/**
 * 车辆授权页面ViewModel
 */
class AuthAddViewModel @Inject constructor(
        private val tspRepository: TSPRepository,
        private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Stays unset until a request passes every check and the repository call or its failure
     * handler writes a result.
     */
    private val _authAddLiveData = MutableLiveData<Resource<Any>>()
    val authAddLiveData: LiveData<Resource<Any>> = _authAddLiveData

    fun addAuthVehicle(addVehicleAuthReqVo: AddVehicleAuthReqVo) {
        // isNullOrEmpty rejects both null and an empty string, but a name made only of spaces
        // still passes.
        if (addVehicleAuthReqVo.sname.isNullOrEmpty()) {
            toast("请输入被授权人")
            return
        }
        if (addVehicleAuthReqVo.susername.isNullOrEmpty()) {
            toast("请输入手机号")
            return
        }
        if (addVehicleAuthReqVo.beginTime == null) {
            toast("请选择开始时间")
            return
        }
        if (addVehicleAuthReqVo.endTime == null) {
            toast("请选择结束时间")
            return
        }

        launchOnUI(
                {
                    // Setting value directly is only allowed on the main thread under LiveData's
                    // rules, so this relies on the block running there.
                    _authAddLiveData.value = tspRepository.addVehicleAuth(addVehicleAuthReqVo)
                },
                {
                    _authAddLiveData.value = Resource.Error(it)
                }
        )
    }
}
