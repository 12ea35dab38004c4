/*
 * Loads a history list through dataRepository.getList and reports it to an optional Callback. The
 * stream emits HistoryResponse directly rather than a BaseResponse wrapper, so the list is read
 * from its dataList field.
 */
package com.obmevia.ota.net.useCase

import com.obmevia.framework.clean.base.BaseCallback
import com.obmevia.framework.clean.base.BaseUseCase
import com.obmevia.framework.clean.rx.ResControlOwner
import com.obmevia.framework.clean.rx.SimpleSubscriber
import com.obmevia.ota.net.OTACommonSubscriber
import com.obmevia.ota.net.reponsitory.HistoryRepository
import com.obmevia.ota.net.request.HistoryListParam
import com.obmevia.ota.net.response.History
import com.obmevia.ota.net.response.HistoryResponse
import io.reactivex.Observable

class HistoryListUseCase(controlOwner: ResControlOwner<Any>) : BaseUseCase<HistoryRepository, HistoryListParam, HistoryListUseCase.Callback, HistoryResponse>(controlOwner) {

    override fun buildObservable(param: HistoryListParam, callback: Callback?): Observable<HistoryResponse> {
        return dataRepository.getList(param)
    }

    override fun buildSubscriber(param: HistoryListParam, callback: Callback?): SimpleSubscriber<HistoryResponse> {
        return object : OTACommonSubscriber<HistoryResponse>() {
            override fun onSafeNext(t: HistoryResponse?, code: Long) {
                // getHistoryListSuccess runs only when the response and its dataList are both
                // non-null. An empty list is still delivered, while a null one produces no
                // callback at all.
                t?.dataList?.let {
                    callback?.getHistoryListSuccess(it)
                }
            }

            override fun onSafeError(t: HistoryResponse?, code: Long) {
                // The error code and response are dropped, so the callback learns only that the
                // call failed.
                callback?.getHistoryListFail()
            }
        }
    }

    interface Callback : BaseCallback {
        fun getHistoryListFail()

        fun getHistoryListSuccess(list: List<History>)
    }
}
