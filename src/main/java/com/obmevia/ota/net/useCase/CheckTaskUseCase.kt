/*
 * Queries a task through dataRepository.queryTask and reports the outcome to an optional Callback.
 * buildObservable supplies the request stream, and buildSubscriber supplies the subscriber that
 * turns its result into checkTaskSuccess or checkTaskFail. Both methods receive the same param and
 * callback.
 */
package com.obmevia.ota.net.useCase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.reponsitory.CheckTaskRepository
import com.obmevia.ota.net.request.TaskParam
import com.obmevia.ota.net.response.TaskResponse
import io.reactivex.Observable

class CheckTaskUseCase(controlOwner: ResControlOwner<Any>) : BaseUseCase<CheckTaskRepository, TaskParam, CheckTaskUseCase.Callback, BaseResponse<TaskResponse>>(controlOwner) {

    override fun buildObservable(param: TaskParam, callback: Callback?): Observable<BaseResponse<TaskResponse>> {
        return dataRepository.queryTask(param)
    }

    override fun buildSubscriber(param: TaskParam, callback: Callback?): SimpleSubscriber<BaseResponse<TaskResponse>> {
        return object : OTACommonSubscriber<BaseResponse<TaskResponse>>() {
            override fun onSafeNext(t: BaseResponse<TaskResponse>?, code: Long) {
                // Success is reported only when both the response and its data are non-null. A
                // response with null data reaches neither callback method, so the caller hears
                // nothing back.
                t?.data?.let {
                    callback?.checkTaskSuccess(it)
                }
            }

            override fun onSafeError(t: BaseResponse<TaskResponse>?, code: Long) {
                callback?.checkTaskFail()
            }
        }
    }

    interface Callback : BaseCallback {
        fun checkTaskFail()

        fun checkTaskSuccess(response: TaskResponse)
    }
}
