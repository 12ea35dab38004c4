/*
 * Base subscriber for Result responses that routes successful Results to onSafeNext(t, code) and
 * every failure to onSafeError(t, code). Transport errors arrive as a Throwable and end as
 * onSafeError(null, -1). A Result that fails isReqOK is passed on with its own code. Error toasts
 * are shown along the way, filtered by HTTP status or by result code.
 */
package com.obmevia.framework.net

import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.framework.log.TLog
import com.obmevia.framework.net.response.Result
import com.obmevia.framework.util.ToastUtil
import com.obmevia.framework.util.eventBus.LoadingEvent
import com.obmevia.framework.util.eventBus.RxBus
import retrofit2.HttpException
import java.net.UnknownHostException

abstract class CommonSubscriber<T : Result> : SimpleSubscriber<T>() {
    /**
     * A 401, 403 or 404 HttpException shows no toast, and an UnknownHostException shows a fixed
     * network message. The LoadingEvent is posted before any branch, so it goes out for every
     * error.
     */
    override fun onSafeError(e: Throwable) {
        super.onSafeError(e)
        RxBus.getRxBus().post(LoadingEvent(false, null))
        TLog.e(e.message, e)
        if (e is HttpException) {
            if (!e.message.isNullOrEmpty()) {
                if (e.code() != ErrorCodeConst.UNVERIFIED_CODE && e.code() != ErrorCodeConst.PARAM_ERROR_CODE && e.code() != ErrorCodeConst.FORBIDDEN_CODE) {
                    ToastUtil.showError(e.message)
                }
            }
        }
        if (e is UnknownHostException) {
            ToastUtil.showError("网络异常，请稍后重试")
        }
        dealError(null)
    }

    abstract fun onSafeError(t: T?, code: Long)

    abstract fun onSafeNext(t: T?, code: Long)

    override fun onSafeNext(t: T?) {
        super.onSafeNext(t)
        // A null response throws here because of the non-null assertion.
        if (t!!.isReqOK()) {
            onSafeNext(t, t.code)
        } else {
            dealError(t)
        }
    }

    /**
     * The subclass callback runs before the toast, so onSafeError(t, code) sees the failure even
     * when checkShowToast suppresses the toast or msg is empty.
     */
    private fun dealError(t: T?) {
        if (t != null) {
            onSafeError(t, t.code)
            if (checkShowToast(t)) {
                if (!t.msg.isNullOrEmpty()) {
                    ToastUtil.showError(t.msg)
                }
            }
        } else {
            onSafeError(null, -1)
        }
    }

    /**
     * 特殊的错误码不弹出错误toast
     */
    open fun checkShowToast(t: T?): Boolean {
        return t != null &&
                t.code != 12009050L &&
                t.code != ErrorCodeConst.NO_CONFIG_CODE &&
                t.code != ErrorCodeConst.NO_REGISTER_CODE &&
                t.code != ErrorCodeConst.FAIL_CODE &&
                t.code != ErrorCodeConst.SECURITY_CODE_LOCKED_CODE &&
                t.code != ErrorCodeConst.SECURITY_CODE_ERROR_CODE &&
                t.code != ErrorCodeConst.NO_DATA_ERROR_CODE &&
                t.code != ErrorCodeConst.NO_VEHICLE_STATUS_ERROR_CODE &&
                t.code != ErrorCodeConst.SHARE_NAME_REPEAT_CODE &&
                t.code != ErrorCodeConst.SCENE_NAME_REPEAT_CODE
    }
}
