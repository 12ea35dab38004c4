/*
 * Runs the register-and-login request through the use-case base and reports back through Callback.
 * The showToast flag from LoginParam is carried to both outcomes, so the caller decides whether to
 * show a message. The param captured when the subscriber is built is the one read when the
 * response arrives.
 */
package com.obmevia.framework.net.usecase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.net.CommonSubscriber
import com.obmevia.framework.net.repository.BaseFrameworkRepository
import com.obmevia.framework.net.request.LoginParam
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.framework.net.response.LoginResponse

import io.reactivex.Observable

class LoginUseCase(
        controlOwner: ResControlOwner<Any>
    ) : BaseUseCase<BaseFrameworkRepository, LoginParam, LoginUseCase.Callback, BaseResponse<LoginResponse>>
    (controlOwner) {

    override fun buildObservable(param: LoginParam, callback: Callback?): Observable<BaseResponse<LoginResponse>> {
        return dataRepository.login(param)
    }

    override fun buildSubscriber(param: LoginParam, callback: Callback?): SimpleSubscriber<BaseResponse<LoginResponse>> {
        return object : CommonSubscriber<BaseResponse<LoginResponse>>() {
            override fun onSafeNext(t: BaseResponse<LoginResponse>?, code: Long) {
                // A response with null data, or a null response, triggers no callback at all,
                // neither success nor failure, so the caller may wait with no answer.
                t?.data?.let {
                    callback?.loginSuccess(it,param.showToast)
                }
            }

            override fun onSafeError(t: BaseResponse<LoginResponse>?, code: Long) {
                // Failure passes on only the toast flag, and the response and code are dropped.
                callback?.loginFail(param.showToast)
            }

        }

    }

    interface Callback : BaseCallback {
        fun loginSuccess(response: LoginResponse,showToast: Boolean?)

        fun loginFail(showToast: Boolean?)
    }

}
