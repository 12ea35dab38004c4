/*
 * Lists vehicle operation records in a refreshable list that loads pages of up to 10 items.
 * Refresh resets pageIndex to 1 and load-more increments it, and both ask the activity-scoped
 * RemoteControlRecordViewModel for that page. One LiveData observer receives every page: page 1
 * replaces operateRecords, and later pages append to it. The adapter holds the same list object,
 * so the adapter only needs notifyDataSetChanged.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.OperateVehicleRecordVo
import com.milaria.smartlogistics.databinding.FragmentOperateVehicleRecordBinding
import com.milaria.smartlogistics.ui.adapter.OperateVehicleRecordAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.RemoteControlRecordViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmStatic

@AndroidEntryPoint(BaseFragment::class)
class OperateVehicleRecordFragment : Hilt_OperateVehicleRecordFragment(), OnRefreshLoadMoreListener {
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    private val mViewModel by activityViewModels<RemoteControlRecordViewModel>()
    private val mViewBinding by lazy { FragmentOperateVehicleRecordBinding.inflate(layoutInflater) }
    /**
     * The adapter holds this exact list, so the list must be changed in place and never
     * reassigned.
     */
    private val operateRecords by lazy { mutableListOf<OperateVehicleRecordVo>() }
    private val operateVehicleRecordAdapter by lazy {
        OperateVehicleRecordAdapter(
            requireContext(), operateRecords
        )
    }
    /**
     * The page most recently requested, starting at 1.
     */
    private var pageIndex = 1
    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Stays off until a full page arrives, which stops load-more from firing before the first
        // result.
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        mViewBinding.rcvOperateRecord.adapter = operateVehicleRecordAdapter

        // Ends the refresh or load-more animation for every result, whether it succeeded or
        // failed.
        mViewModel.operateVehicleRecordLiveData.observe(viewLifecycleOwner) { result ->
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            if (result is Resource.Success) {
                // The empty view depends only on the first page; later pages always hide it.
                if (pageIndex == 1) {
                    if (result.data.isNullOrEmpty()) {
                        mViewBinding.emptyLayout.show(3)
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }
                } else {
                    mViewBinding.emptyLayout.hide()
                }
                if (pageIndex == 1) { operateRecords.clear() }

                result.data?.run {
                    // A short page means the end was reached: 7 items sets no-more-data and
                    // disables load-more, while exactly 10 keeps load-more enabled for the next
                    // page.
                    mViewBinding.refreshLayout.setNoMoreData(size < 10)
                    mViewBinding.refreshLayout.setEnableLoadMore(size == 10)
                    operateRecords.addAll(this)
                }
                operateVehicleRecordAdapter.notifyDataSetChanged()
            } else if (result is Resource.Error) {
                // roll back the page that failed to load
                pageIndex --
                mViewBinding.emptyLayout.show(1)
                // Shows the error message as a toast only when the throwable has a message.
                result.throwable?.message?.let { it.toast() }
            }
        }
        // Starts the first load directly, without pulling the refresh header down.
        onRefresh(mViewBinding.refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances the page before the request so that the observer sees the new page index.
        pageIndex ++
        mViewModel.getOperateVehicleRecord(pageIndex)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer clear the old records when the data arrives.
        pageIndex = 1
        mViewModel.getOperateVehicleRecord(pageIndex)
    }

    companion object {
        @JvmStatic
        fun newInstance() = OperateVehicleRecordFragment().apply {}
    }
}
