/*
 * Requests pages of upgrade history for the current vehicle and account. The page number comes
 * from the LoadMoreHandler's index and page size. Use-case callbacks pass results to the handler
 * or show an error.
 */
package com.obmevia.ota.ui.history.list

import androidx.lifecycle.Lifecycle
import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.mvp.BasePresenter
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.ota.net.request.HistoryListParam
import com.obmevia.ota.net.response.History
import com.obmevia.ota.net.useCase.HistoryListUseCase
import com.obmevia.ota.utils.LoadMoreHandler

class HistoryListPresenter(registry: Lifecycle, mvpView: HistoryListView) :
    BasePresenter<HistoryListView>(registry, mvpView), HistoryListUseCase.Callback {
    private var mLoadMoreHandler: LoadMoreHandler<History>? = null
    private val historyListUseCase = HistoryListUseCase(this)

    fun getList(isRefresh: Boolean) {
        if (isRefresh) {
            mLoadMoreHandler?.index = 0
        }
        // With no handler set, nothing is requested. The page sent is index + 1, so index 0 asks
        // for page 1.
        mLoadMoreHandler?.run {
            // A missing VIN is sent as an empty string, but a null account ID returns from getList
            // without a request.
            historyListUseCase.execute(
                HistoryListParam(
                    CarInfoController.vin ?: "",
                    index + 1,
                    pageSize,
                    UserInfoController.accountId ?: return,
                    DeviceUtils.getUniqueDeviceId()
                ), this@HistoryListPresenter, false
            )
        }
    }

    fun setLoadMoreHandler(loadMoreHandler: LoadMoreHandler<History>) {
        mLoadMoreHandler = loadMoreHandler
    }

    override fun getHistoryListSuccess(list: List<History>) {
        mLoadMoreHandler?.onSuccess(list.toMutableList())
    }

    override fun getHistoryListFail() {
        // Index 0 means the first page failed, so the view shows its error state instead of a
        // load-more failure.
        if (mLoadMoreHandler?.index == 0) {
            mView.showError("")
        } else {
            mLoadMoreHandler?.onFail()
        }
    }
}
