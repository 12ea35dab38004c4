/*
 * Runs a logout request through the shared use-case base. buildObservable gets the request stream
 * from the repository, and buildSubscriber turns its outcome into one of two Callback calls.
 */
package com.obmevia.framework.net.usecase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.CommonSubscriber
import com.obmevia.framework.net.repository.BaseFrameworkRepository
import com.obmevia.framework.net.request.LogOutParam
import com.obmevia.framework.net.response.BaseResponse

import io.reactivex.Observable

class LogOutUseCase(
    controlOwner: ResControlOwner<Any>
) : BaseUseCase<BaseFrameworkRepository, LogOutParam, LogOutUseCase.Callback, BaseResponse<Any>>
    (controlOwner) {

    override fun buildObservable(param: LogOutParam, callback: Callback?): Observable<BaseResponse<Any>> {
        // The whole LogOutParam goes to the repository, which decides how it becomes request
        // values.
        return dataRepository.logOut(param)
    }

    override fun buildSubscriber(param: LogOutParam, callback: Callback?): SimpleSubscriber<BaseResponse<Any>> {
        return object : CommonSubscriber<BaseResponse<Any>>() {
            override fun onSafeNext(t: BaseResponse<Any>?, code: Long) {
                // Success carries no data back to the caller, and with a null callback the result
                // is dropped silently.
                callback?.logOutSuccess()
            }

            override fun onSafeError(t: BaseResponse<Any>?, code: Long) {
                // Neither the response nor the code is passed on, so callers cannot tell one
                // failure from another.
                callback?.logOutFail()
            }

        }

    }

    interface Callback : BaseCallback {
        fun logOutSuccess()

        fun logOutFail()
    }

}
