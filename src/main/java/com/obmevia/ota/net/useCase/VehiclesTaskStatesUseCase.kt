/*
 * Fetches task states for a list of vehicles through dataRepository.vehiclesTaskStates and passes
 * the resulting list of VehicleStatusResponse to an optional Callback. buildObservable declares a
 * non-null param while buildSubscriber accepts a nullable one. The subscriber never reads param.
 */
package com.obmevia.ota.net.useCase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.reponsitory.VehiclesTaskStatesRepository
import com.obmevia.ota.net.request.VehicleListParam
import com.obmevia.ota.net.response.VehicleStatusResponse
import io.reactivex.Observable

class VehiclesTaskStatesUseCase(controlOwner: ResControlOwner<Any>) : BaseUseCase<VehiclesTaskStatesRepository, VehicleListParam, VehiclesTaskStatesUseCase.Callback, BaseResponse<List<VehicleStatusResponse>>>(controlOwner) {

    override fun buildObservable(param: VehicleListParam, callback: Callback?): Observable<BaseResponse<List<VehicleStatusResponse>>> {
        return dataRepository.vehiclesTaskStates(param)
    }

    override fun buildSubscriber(param: VehicleListParam?, callback: Callback?): SimpleSubscriber<BaseResponse<List<VehicleStatusResponse>>> {
        return object : OTACommonSubscriber<BaseResponse<List<VehicleStatusResponse>>>() {

            override fun onSafeNext(t: BaseResponse<List<VehicleStatusResponse>>?, code: Long) {
                // Success fires only for a non-null response with non-null data. An empty list is
                // forwarded, whereas null data leaves the callback uncalled.
                t?.data?.let {
                    callback?.vehiclesTaskStatessuccess(it)
                }
            }

            override fun onSafeError(t: BaseResponse<List<VehicleStatusResponse>>?, code: Long) {
                // The failure path passes no response or code, only the signal that the request
                // failed.
                callback?.vehiclesTaskStatesfail()
            }
        }
    }

    interface Callback : BaseCallback {
        fun vehiclesTaskStatesfail()

        fun vehiclesTaskStatessuccess(vehicleList: List<VehicleStatusResponse>)
    }
}
