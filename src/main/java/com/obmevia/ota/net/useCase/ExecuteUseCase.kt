/*
 * Sends an execute request built from a FeasibilityParam through dataRepository.execute and
 * reports the result to an optional Callback. The response body is typed as Any and is never read,
 * so only the choice between onSafeNext and onSafeError decides the outcome.
 */
package com.obmevia.ota.net.useCase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.reponsitory.ExecuteRepository
import com.obmevia.ota.net.request.FeasibilityParam
import io.reactivex.Observable

class ExecuteUseCase(controlOwner: ResControlOwner<Any>) : BaseUseCase<ExecuteRepository, FeasibilityParam, ExecuteUseCase.Callback, BaseResponse<Any>>(controlOwner) {

    override fun buildObservable(param: FeasibilityParam, callback: Callback?): Observable<BaseResponse<Any>> {
        return dataRepository.execute(param)
    }

    override fun buildSubscriber(param: FeasibilityParam, callback: Callback?): SimpleSubscriber<BaseResponse<Any>> {
        return object : OTACommonSubscriber<BaseResponse<Any>>() {
            override fun onSafeNext(t: BaseResponse<Any>?, code: Long) {
                // Both paths hand back the param the request was built from, so a caller with
                // several requests in flight can tell which one finished.
                callback?.executeSuccess(param)
            }

            override fun onSafeError(t: BaseResponse<Any>?, code: Long) {
                callback?.executeFail(param)
            }
        }
    }

    interface Callback : BaseCallback {
        fun executeFail(param: FeasibilityParam?)

        fun executeSuccess(param: FeasibilityParam?)
    }
}
