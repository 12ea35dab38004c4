/*
 * Shows the after-sales menu as a grid, starting from five built-in entries and replacing them
 * with the list the view model loads. initView registers the refresh listener and then starts a
 * refresh, so both the automatic first refresh and each pull ask the view model for the menu. The
 * observer ends the refresh animation and, on a non-empty success, refills the list instance that
 * was passed to the adapter. Taps come back through the adapter callback, where the entry id picks
 * the activity to open.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.ConfigVo
import com.milaria.smartlogistics.databinding.FragmentAfterSalesBinding
import com.milaria.smartlogistics.ui.activity.CloudClassroomActivity
import com.milaria.smartlogistics.ui.activity.FaultCodeQueryActivity
import com.milaria.smartlogistics.ui.activity.KnowledgeActivity
import com.milaria.smartlogistics.ui.activity.ServiceStationAndDistributorActivity
import com.milaria.smartlogistics.ui.adapter.AfterSalesAdapter
import com.milaria.smartlogistics.ui.widget.GridItemDecoration
import com.milaria.smartlogistics.utils.dp2px
import com.milaria.smartlogistics.viewmodel.AfterSalesViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AfterSalesFragment: Hilt_AfterSalesFragment() {

    /**
     * Created once per fragment instance, so every getContentView call returns the same root view.
     */
    private val mViewBinding: FragmentAfterSalesBinding by lazy { FragmentAfterSalesBinding.inflate(layoutInflater) }
    private val mViewModel: AfterSalesViewModel by viewModels()

    // Default menu entries; the ids select the target screen in onClickItemEvent
    private val afterSalesMenuData: MutableList<ConfigVo> by lazy {
        mutableListOf(
            ConfigVo(91, null, "故障码查询", null, null, R.mipmap.ic_fault_code_query),
            ConfigVo(93, null, "APP使用", null, null, R.mipmap.ic_app_use),
            ConfigVo(95, null, "售后维修", null, null, R.mipmap.ic_repair),
            ConfigVo(97, null, "云课堂", null, null, R.mipmap.ic_cloud_classroom),
            ConfigVo(99, null, "经销商", null, null, R.mipmap.ic_distributor),
        )
    }

    /**
     * Built on first use inside initView, when the fragment is attached and requireContext can
     * succeed.
     */
    private val afterSalesAdapter: AfterSalesAdapter by lazy { AfterSalesAdapter(requireContext(), afterSalesMenuData) }

    override fun getContentView() = mViewBinding.root

    override fun getViewModel() = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Registered before autoRefresh so that the refresh started there also requests the menu.
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getAfterSalesMenu()
        }
        mViewBinding.refreshLayout.autoRefresh()

        // Every result closes the refresh header. A failure or an empty list leaves the current
        // entries on screen, which at first are the five defaults.
        mViewModel.afterSalesMenuLiveData.observe(this) {
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            if (it is Resource.Success) {
                if (!it.data.isNullOrEmpty()) {
                    mViewBinding.emptyLayout.hide()
                    // For example, a loaded list of three entries replaces the five defaults in
                    // the same list object, and notifyDataSetChanged redraws the whole grid.
                    afterSalesMenuData.clear()
                    afterSalesMenuData.addAll(it.data)
                    afterSalesAdapter.notifyDataSetChanged()
                }
            }
        }

        // Sets 12 dp gaps both horizontally and vertically, converted to pixels and painted with
        // color_f6f6f6.
        val decoration = GridItemDecoration.Builder(requireContext())
            .setHorizontalSpan(dp2px(12).toFloat())
            .setVerticalSpan(dp2px(12).toFloat())
            .setColorResource(R.color.color_f6f6f6)
            .build()
        mViewBinding.rvAfterSales.addItemDecoration(decoration)
        mViewBinding.rvAfterSales.adapter = afterSalesAdapter
        afterSalesAdapter.callback = object :AfterSalesAdapter.Callback{
            override fun onClickItemEvent(afterSalesVo: ConfigVo) {
                // Loaded entries are routed by id in the same way. Ids 93 and 95 open the same
                // screen with a different title and number, and any other id does nothing.
                when (afterSalesVo.id) {
                    91 -> {
                        FaultCodeQueryActivity.start(requireContext())
                    }
                    93 -> {
                        KnowledgeActivity.start(requireContext(), getString(R.string.app_use), 1)
                    }
                    95 -> {
                        KnowledgeActivity.start(requireContext(), getString(R.string.maintenance), 2)
                    }
                    97 -> {
                        CloudClassroomActivity.start(requireContext())
                    }
                    99 -> {
                        ServiceStationAndDistributorActivity.start(requireContext(), 1)
                    }
                }
            }
        }
    }
}
