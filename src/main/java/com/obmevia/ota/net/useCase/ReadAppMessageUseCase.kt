/*
 * Requests app message read data for a vehicle and hands the result to an optional Callback. Only
 * the vin field of ReadAppMessageParam reaches dataRepository.getReadAppMessage. The subscriber
 * maps the two outcomes to getReadAppMessageSuccess or getReadAppMessageFail.
 */
package com.obmevia.ota.net.useCase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.reponsitory.ReadAppMessageRepository
import com.obmevia.ota.net.request.ReadAppMessageParam
import com.obmevia.ota.net.response.ReadAppMessageResponse
import io.reactivex.Observable

class ReadAppMessageUseCase(controlOwner: ResControlOwner<Any>) : BaseUseCase<ReadAppMessageRepository, ReadAppMessageParam, ReadAppMessageUseCase.Callback, BaseResponse<ReadAppMessageResponse>>(controlOwner) {

    override fun buildObservable(param: ReadAppMessageParam?, callback: Callback?): Observable<BaseResponse<ReadAppMessageResponse>> {
        // A null param gives a null vin rather than an exception, and the repository call is made
        // regardless.
        return dataRepository.getReadAppMessage(param?.vin)
    }

    override fun buildSubscriber(param: ReadAppMessageParam?, callback: Callback?): SimpleSubscriber<BaseResponse<ReadAppMessageResponse>> {
        return object : OTACommonSubscriber<BaseResponse<ReadAppMessageResponse>>() {
            override fun onSafeNext(t: BaseResponse<ReadAppMessageResponse>?, code: Long) {
                // The data is forwarded even when the response or its data is null, so the success
                // callback may receive null.
                callback?.getReadAppMessageSuccess(t?.data)
            }

            override fun onSafeError(t: BaseResponse<ReadAppMessageResponse>?, code: Long) {
                // Neither the failed response nor its code is passed on.
                callback?.getReadAppMessageFail()
            }
        }
    }

    interface Callback : BaseCallback {
        fun getReadAppMessageFail()

        fun getReadAppMessageSuccess(response: ReadAppMessageResponse?)
    }
}
