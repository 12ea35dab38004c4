/*
 * Connects LastRecordView to two network use cases. Each public method wraps its arguments in a
 * param object and executes the matching use case, with this presenter as the callback. Every
 * callback dismisses loading, then passes the result to the method of the same name on the view.
 * mView is null-checked, so results that arrive without a view are dropped.
 */
package com.obmevia.ota.ui.lastrecord

import androidx.lifecycle.Lifecycle
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.ota.net.request.GetTaskInfoParam
import com.obmevia.ota.net.request.ReadAppMessageParam
import com.obmevia.ota.net.response.GetTaskInfoResponse
import com.obmevia.ota.net.response.ReadAppMessageResponse
import com.obmevia.ota.net.useCase.GetTaskInfoUseCase
import com.obmevia.ota.net.useCase.ReadAppMessageUseCase

class LastRecordPresenter(registry: Lifecycle, mvpView: LastRecordView) :
    BasePresenter<LastRecordView>(registry, mvpView), GetTaskInfoUseCase.Callback, ReadAppMessageUseCase.Callback {

    /**
     * Created lazily on the first getTaskInfo call.
     */
    private val getTaskInfoUseCase by lazy { GetTaskInfoUseCase(this) }

    fun getTaskInfo(vin: String?, taskId: Int?) {
        // Matched by hideLoading in both task-info callbacks.
        mView?.showLoading()
        getTaskInfoUseCase.execute(GetTaskInfoParam(vin, taskId), this, false)
    }

    private val readAppMessageUseCase by lazy { ReadAppMessageUseCase(this) }

    fun readAppMessage(vin: String) {
        readAppMessageUseCase.execute(ReadAppMessageParam(vin), this, false)
    }

    override fun getTaskInfoSuccess(response: GetTaskInfoResponse?) {
        mView?.hideLoading()
        mView?.getTaskInfoSuccess(response)
    }

    override fun getTaskInfoFail() {
        mView?.hideLoading()
        mView?.getTaskInfoFail()
    }

    override fun getReadAppMessageSuccess(response: ReadAppMessageResponse?) {
        mView?.hideLoading()
        mView?.getReadAppMessageSuccess(response)
    }

    override fun getReadAppMessageFail() {
        mView?.hideLoading()
        mView?.getReadAppMessageFail()
    }
}
