/*
 * Tracks paging for a BaseQuickAdapter list. Callers set the adapter and pageSize, then report
 * each page through onSuccess or onFail. onSuccess replaces or appends data, recomputes index from
 * the list size, and ends load-more when no further page is expected.
 */
package com.obmevia.ota.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obmevia.pack.R

/**
 * desc   : 通用分页
 */
class LoadMoreHandler<T> {
    var index = 1
    var pageSize = 20
    var adapter: BaseQuickAdapter<T, *>? = null
    var onSuccessListener: (() -> Unit)? = null
    var emptyViewId: Int = R.layout.sdk_dftc_ota_view_empty

    fun onSuccess(data: MutableList<T>?) {
        var total = index
        // A full page suggests more data: with index 1 and 20 items, total becomes 3.
        if (data != null && data.size >= pageSize) {
            total = index + 2
        }
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.setEmptyView(emptyViewId)
        // Only index 0 replaces the list; because index starts at 1, the first call appends.
        if (index == 0) {
            adapter?.setNewInstance(data)
        } else {
            if (data != null) {
                adapter?.addData(data)
            }
        }
        // For example, 25 items with pageSize 20 gives index 1; with total 1 that calls
        // loadMoreEnd.
        index = (adapter?.data?.size ?: 0) / pageSize
        if (index >= total) {
            adapter?.loadMoreModule?.loadMoreEnd(false)
        }

        onSuccessListener?.invoke()
    }

    fun onFail() {
        val c = adapter?.data?.size ?: 0
        // With an empty list, the failure is not shown in the load-more footer.
        if (c > 0) {
            adapter?.loadMoreModule?.loadMoreFail()
        }
    }
}
