/*
 * Shows the upgrade history as a paged list and opens the detail screen for a tapped row. initList
 * gives the presenter a LoadMoreHandler bound to the adapter. First load and reload ask for the
 * first page, and load-more asks for the next one. The presenter sends no request until that
 * handler is set, so initList has to run before any getList call.
 */
package com.obmevia.ota.ui.history.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.ota.net.response.History
import com.obmevia.ota.ui.history.HistoryDetailActivity
import com.obmevia.ota.utils.LoadMoreHandler
import com.obmevia.pack.R

class HistoryListActivity : MvpActivity(), HistoryListView {
    private val mPresenter by lazy {
        HistoryListPresenter(lifecycle, this)
    }
    private val mAdapter by lazy {
        HistoryAdapter()
    }

    companion object {
        fun go(context: Context) {
            context.startActivity(Intent(context, HistoryListActivity::class.java))
        }
    }

    override fun getLayout(): Int = R.layout.sdk_dftc_ota_activity_history_list

    override fun useTitleBar(): Boolean = true

    override fun getPageName(): String = "升级记录"

    override fun initView() {
        initList()
    }

    private fun initList() {
        findViewById<RecyclerView>(R.id.ryv).run {
            // Passing false keeps the handler's index instead of resetting it to 0.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mPresenter.getList(false)

            }
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@HistoryListActivity)

            mPresenter.setLoadMoreHandler(LoadMoreHandler<History>().apply {
                setAdapter(mAdapter)
            })
        }
    }

    override fun onReload() {
        super.onReload()
        // Reload resets the index to 0, so page 1 is requested again.
        mPresenter.getList(true)
    }
    override fun initListener() {
        // The row's History item from the adapter data is passed to the detail screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            HistoryDetailActivity.go(this, mAdapter.data[position])
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getList(true)
    }
}
