/*
 * Shows an operation summary (mileage, online days, order count, goods sold, sales amount) above a
 * paged list of order records, filtered by a time type and a vehicle VIN passed in as fragment
 * arguments. Pull-to-refresh and load-more change the page field of one shared request object and
 * ask the view model to fetch. A single LiveData observer then fills the summary, replaces or
 * extends the list and sets the paging state. Loading starts once, from autoRefresh at the end of
 * initView.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.OrderInfo
import com.milaria.smartlogistics.data.request.OperationOverviewReqVo
import com.milaria.smartlogistics.databinding.FragmentOperationOverviewBinding
import com.milaria.smartlogistics.ui.adapter.OrderRecordAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.OperationViewModel
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint

/**
 *@代码描述功能[运营概况]
 **/
@AndroidEntryPoint(BaseFragment::class)
class OperationOverviewFragment : Hilt_OperationOverviewFragment(), OnRefreshLoadMoreListener {
    private val mViewModel: OperationViewModel by viewModels()
    private val mViewBinding: FragmentOperationOverviewBinding by lazy {
        FragmentOperationOverviewBinding.inflate(layoutInflater)
    }

    /**
     * Built once from the arguments, with time type 0 when none was given; its page field p is the
     * paging cursor that the observer reads and the listeners change.
     */
    private val overviewReqVo by lazy {
        OperationOverviewReqVo(
            arguments?.getInt(ARG_TIME_TYPE) ?: 0,
            arguments?.getString(ARG_VIN)
        )
    }

    private val data by lazy {
        mutableListOf<OrderInfo>()
    }
    /**
     * The adapter holds the same list as data, so the observer changes data in place and then
     * calls notifyDataSetChanged.
     */
    private val orderRecordAdapter by lazy {
        OrderRecordAdapter(requireContext(), data)
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        mViewBinding.rcvOrderRecord.addItemDecoration(DefaultItemDecoration(requireContext(),
            1, 1))
        mViewBinding.rcvOrderRecord.adapter = orderRecordAdapter

        mViewModel.operationOverviewLiveData.observe(viewLifecycleOwner) { resource ->
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            if (resource is Resource.Success) {
                // A null field falls back to "--", so a missing mileage shows as "-- KM".
                mViewBinding.tvOperationMileage.text = "${resource.data?.runCount?.mileSum ?: "--"} KM"
                mViewBinding.tvOnlineDays.text = "${resource.data?.runCount?.dayCount ?: "--"} 天"
                mViewBinding.tvOrderQuantity.text = "${resource.data?.orderCount?.total ?: "--"} 单"
                mViewBinding.tvSaleGoodsNum.text = (resource.data?.orderCount?.totalGoods ?: "--").toString()
                // Two decimals, so 12.5 shows as "12.50 元".
                mViewBinding.tvSaleAmount.text = if(resource.data?.orderCount?.totalMoney != null)String.format("%.02f", resource.data?.orderCount?.totalMoney) + " 元" else "-- 元"
                val list = resource.data?.orderCount?.list ?: emptyList()

                // 3: empty page, 1: error page
                if (overviewReqVo.p == 1 && list.isEmpty()) mViewBinding.emptyLayout.show(3)
                else mViewBinding.emptyLayout.hide()
                // Page 1 replaces the list and later pages append to it.
                if (overviewReqVo.p == 1) data.clear()
                if (resource.data != null) data.addAll(list)
                // A full page is taken to be 10 rows: 10 rows keep load-more on, while 7 rows mark
                // the end of the data.
                mViewBinding.refreshLayout.setNoMoreData(list.size < 10)
                mViewBinding.refreshLayout.setEnableLoadMore(list.size == 10)

                orderRecordAdapter.notifyDataSetChanged()
            } else if (resource is Resource.Error) {
                // Only a failed first page clears the summary and list and shows the error page; a
                // failed later page keeps the rows already loaded.
                if (overviewReqVo.p == 1) {
                    mViewBinding.tvOperationMileage.text = "-- KM"
                    mViewBinding.tvOnlineDays.text = "-- 天"
                    mViewBinding.tvOrderQuantity.text = "-- 单"
                    mViewBinding.tvSaleGoodsNum.text = "--"
                    mViewBinding.tvSaleAmount.text = "--  元"
                    data.clear()
                    orderRecordAdapter.notifyDataSetChanged()
                    mViewBinding.emptyLayout.show(1)
                }
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; after a failed page 1 this leaves p at 0 until onRefresh sets it
                // back to 1.
                overviewReqVo.p--
                resource.throwable?.message?.let { message -> toast(message) }
            }
        }

        // Fires onRefresh, which makes the first request.
        mViewBinding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        overviewReqVo.p = 1
        mViewModel.getOperationOverview(overviewReqVo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        overviewReqVo.p++
        mViewModel.getOperationOverview(overviewReqVo)
    }

    companion object {
        private const val ARG_TIME_TYPE = "timeType"
        private const val ARG_VIN = "vin"


        /**
         * Puts the time type and VIN into arguments, where overviewReqVo reads them.
         */
        fun newInstance(timeType: Int, vin:String) =
            OperationOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TIME_TYPE, timeType)
                    putString(ARG_VIN, vin)
                }
            }
    }
}
