/*
 * Fetches task details through dataRepository.getTaskInfo and relays them to an optional Callback.
 * Here both the param and the delivered result are nullable. The param is passed through
 * unchecked, and the subscriber forwards whatever data the response carries.
 */
package com.obmevia.ota.net.useCase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.reponsitory.GetTaskInfoRepository
import com.obmevia.ota.net.request.GetTaskInfoParam
import com.obmevia.ota.net.response.GetTaskInfoResponse
import io.reactivex.Observable

class GetTaskInfoUseCase(controlOwner: ResControlOwner<Any>) : BaseUseCase<GetTaskInfoRepository, GetTaskInfoParam, GetTaskInfoUseCase.Callback, BaseResponse<GetTaskInfoResponse>>(controlOwner) {

    override fun buildObservable(param: GetTaskInfoParam?, callback: Callback?): Observable<BaseResponse<GetTaskInfoResponse>> {
        return dataRepository.getTaskInfo(param)
    }

    override fun buildSubscriber(param: GetTaskInfoParam?, callback: Callback?): SimpleSubscriber<BaseResponse<GetTaskInfoResponse>> {
        return object : OTACommonSubscriber<BaseResponse<GetTaskInfoResponse>>() {
            override fun onSafeNext(t: BaseResponse<GetTaskInfoResponse>?, code: Long) {
                // Nothing is filtered for null here. A null response or null data still triggers
                // getTaskInfoSuccess with a null argument, so callback implementations must handle
                // null.
                callback?.getTaskInfoSuccess(t?.data)
            }

            override fun onSafeError(t: BaseResponse<GetTaskInfoResponse>?, code: Long) {
                // Failure carries neither the response nor the code, only the fact that the call
                // failed.
                callback?.getTaskInfoFail()
            }
        }
    }

    interface Callback : BaseCallback {
        fun getTaskInfoFail()

        fun getTaskInfoSuccess(response: GetTaskInfoResponse?)
    }
}
