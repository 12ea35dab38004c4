/*
 * Fetches the vehicle list through the use-case base and hands the result to CallBack. Unlike
 * login, success is reported even when the response has no data, so listeners must accept a
 * nullable list.
 */
package com.obmevia.framework.net.usecase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.CommonSubscriber
import com.obmevia.framework.net.repository.BaseFrameworkRepository
import com.obmevia.framework.net.request.VehicleListParam
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.framework.net.response.VehicleListEntity

import io.reactivex.Observable

class VehicleLisUseCase(
        controlOwner: ResControlOwner<Any>
    ) : BaseUseCase<BaseFrameworkRepository, VehicleListParam, VehicleLisUseCase.CallBack, BaseResponse<List<VehicleListEntity>>>
    (controlOwner) {

    override fun buildObservable(param: VehicleListParam, callback: CallBack?): Observable<BaseResponse<List<VehicleListEntity>>> {
        // APIService.getVehicleList takes a nullable accountId. Retrofit leaves a null query
        // parameter out of the URL instead of sending an empty value.
        return dataRepository.getVehicleList(param)
    }

    override fun buildSubscriber(param: VehicleListParam?, callback: CallBack?): SimpleSubscriber<BaseResponse<List<VehicleListEntity>>> {
        return object : CommonSubscriber<BaseResponse<List<VehicleListEntity>>>() {
            override fun onSafeNext(t: BaseResponse<List<VehicleListEntity>>?, code: Long) {
                // t?.data is null both when the response itself is null and when it holds no list,
                // and the callback sees these two cases the same way.
                callback?.getVehicleLisSuccess(t?.data)
            }

            override fun onSafeError(t: BaseResponse<List<VehicleListEntity>>?, code: Long) {
                callback?.getVehicleLisFail()
            }

        }

    }

    interface CallBack : BaseCallback {

        fun getVehicleLisSuccess(data: List<VehicleListEntity>?)

        fun getVehicleLisFail()
    }

}
