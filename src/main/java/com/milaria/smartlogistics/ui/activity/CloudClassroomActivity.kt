/*
 * Shows a paged, searchable list of cloud classroom records inside a pull-to-refresh layout.
 * Search, refresh and load-more all call queryCloudClassroom with the shared pageNo and
 * cloudClassroomName. A single LiveData observer applies every response: page 1 replaces the list,
 * later pages append to it, and the page count in the response decides whether more pages can be
 * loaded.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.CloudClassroomRecords
import com.milaria.smartlogistics.data.model.CloudClassroomVo
import com.milaria.smartlogistics.databinding.ActivityCloudClassroomListBinding
import com.milaria.smartlogistics.ui.adapter.CloudClassroomAdapter
import com.milaria.smartlogistics.ui.widget.EmptyLayout
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.CloudClassroomViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 云课堂列表
 */
@AndroidEntryPoint(BaseActivity::class)
class CloudClassroomActivity : Hilt_CloudClassroomActivity() {

    private val mViewModel: CloudClassroomViewModel by viewModels()
    private val mViewBinding: ActivityCloudClassroomListBinding by lazy {
        ActivityCloudClassroomListBinding.inflate(layoutInflater)
    }

    // 云课堂列表数据
    private val cloudClassroomData by lazy { mutableListOf<CloudClassroomRecords>() }
    /**
     * The adapter holds the same list instance that the observer clears and fills, so each change
     * only needs notifyDataSetChanged.
     */
    private val cloudClassroomAdapter by lazy { CloudClassroomAdapter(this, cloudClassroomData) }

    // 页码
    private var pageNo = 1

    // 过滤条件
    private var cloudClassroomName = ""

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CloudClassroomActivity::class.java))
        }
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置搜索功能
        mViewBinding.cdSearch.etSearchKey.setOnKeyListener { _, keyCode, event ->
            if (keyCode == 66) {
                search()
            }
            // Returning false leaves the key event unconsumed, so the field still gets its normal
            // key handling.
            return@setOnKeyListener false
        }

        // 设置图标
        mViewBinding.cdSearch.etSearchKey.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.mipmap.ic_search,
            0,
            0,
            0
        )

        // 设置动态监听
        mViewBinding.cdSearch.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit starts a new page-1 query, including clearing the field, which then
            // searches with an empty name.
            override fun afterTextChanged(s: Editable?) {
                search()
            }
        })

        mViewBinding.tvFiltrate.singleClick(800L) {
            search()
        }

        mViewBinding.rvCloudClassroomList.adapter = cloudClassroomAdapter

        // 页面刷新
        mViewBinding.refreshLayout.autoRefresh()
        // Refresh keeps the last searched name, so it reloads the filtered list from the first
        // page.
        mViewBinding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            mViewModel.queryCloudClassroom(pageNo, cloudClassroomName, "", "")
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number advances before the response arrives. The Error branch steps it back
            // by one.
            pageNo += 1
            mViewModel.queryCloudClassroom(pageNo, cloudClassroomName, "", "")
        }

        // Each response first ends the header or footer animation, whether it succeeded or failed.
        mViewModel.cloudClassroomLiveData.observe(this) { resource ->
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            if (resource is Resource.Success) {
                // Only the first page decides the empty state; a later page that returns no
                // records just hides it.
                if (pageNo == 1) {
                    if ((resource.data as CloudClassroomVo?)?.records.isNullOrEmpty()) {
                        // 空数据
                        mViewBinding.emptyLayout.show(3)
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }
                } else {
                    mViewBinding.emptyLayout.hide()
                }
                if (pageNo == 1) {
                    // Clearing only on page 1 makes a refresh or a new search replace the rows,
                    // while later pages append to them.
                    cloudClassroomData.clear()
                }
                resource.data?.let {
                    // Load-more stays enabled only while pages remain: with pages = 3, a response
                    // for page 2 keeps it on and one for page 3 turns it off. A null pages value
                    // throws here.
                    mViewBinding.refreshLayout.setEnableLoadMore(pageNo < it.pages!!)
                    cloudClassroomData.addAll(it.records)
                }
                cloudClassroomAdapter.notifyDataSetChanged()
            } else if (resource is Resource.Error) {
                // The rows already shown are kept, and the next load-more retries the failed page.
                if (pageNo > 1) pageNo -= 1
                resource.throwable?.message?.toast()
                mViewBinding.emptyLayout.show(1)
            }
        }
    }

    /**
     * Resets paging and stores the field text as the filter, so later refresh and load-more calls
     * reuse it; the text watcher, the key listener and the filter button all call this.
     */
    fun search() {
        pageNo = 1
        cloudClassroomName = mViewBinding.cdSearch.etSearchKey.text.toString()
        mViewModel.queryCloudClassroom(pageNo, cloudClassroomName, "", "")
    }
}
