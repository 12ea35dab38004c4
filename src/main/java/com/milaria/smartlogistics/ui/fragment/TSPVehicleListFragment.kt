/*
 * Shows the bound vehicles in a pull-to-refresh list and reloads them from the view model on every
 * resume and every pull. Results arrive through vehicleListLiveData. A success replaces the
 * backing list in place, refreshes the adapter and toggles the empty layout. An error switches the
 * empty layout to another state and toasts the message. Tapping a row opens the detail screen with
 * that row's id, and both the add button and the empty layout's bottom button open the
 * binding-type screen.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleInfoVo
import com.milaria.smartlogistics.databinding.FragmentTspVehicleListBinding
import com.milaria.smartlogistics.ui.activity.TSPVehicleDetailActivity
import com.milaria.smartlogistics.ui.activity.VehicleBindingTypeActivity
import com.milaria.smartlogistics.ui.adapter.TSPVehicleListAdapter
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TSPVehicleListFragment : Hilt_TSPVehicleListFragment() {

    private val mViewModel by viewModels<TSPVehicleListViewModel>()
    private val mViewBinding by lazy { FragmentTspVehicleListBinding.inflate(layoutInflater) }
    override fun getContentView(): View = mViewBinding.root
    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * The adapter is built over this exact list instance, so updates must mutate it in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private val vehicleListData by lazy {
        mutableListOf<TSPVehicleInfoVo>()
    }
    private val vehicleListAdapter by lazy {
        TSPVehicleListAdapter(requireContext(), vehicleListData)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getVehicleList()
        }
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        vehicleListAdapter.callback = object : TSPVehicleListAdapter.Callback {
            override fun onClickItemEvent(id: String) {
                TSPVehicleDetailActivity.starter(requireContext(),id)
            }
        }
        mViewBinding.rcvVehicleList.adapter = vehicleListAdapter

        mViewBinding.emptyLayout.setBottomBtnListener {
            VehicleBindingTypeActivity.start(requireContext())
        }
        mViewBinding.btnAddVehicle.singleClick {
            VehicleBindingTypeActivity.start(requireContext())
        }
        mViewModel.vehicleListLiveData.observe(this) {
            // This runs before the branch, so the refresh header closes for every emitted value,
            // whether the load succeeded or failed.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    // A null list and an empty list both count as empty. With null data the let
                    // below is skipped, so vehicleListData ends up empty and no stale rows remain.
                    if (it.data.isNullOrEmpty()) {
                        mViewBinding.emptyLayout.show(3,"暂无绑定车辆哦~")
                        mViewBinding.emptyLayout.showBottomBtn("添加车辆")
                    }else{
                        mViewBinding.emptyLayout.hide()
                        mViewBinding.emptyLayout.showBottomBtn(null)
                    }
                    vehicleListData.clear()
                    it.data?.let { it1 -> vehicleListData.addAll(it1) }
                    vehicleListAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> {
                    // The backing list is not cleared here, so rows from an earlier success stay
                    // in the adapter.
                    mViewBinding.emptyLayout.show(1)
                    mViewBinding.emptyLayout.showBottomBtn(null)
                    it.throwable?.message?.let { it1 ->
                        toast(it1)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reloading on every resume means the list is current again after returning from the detail or
     * binding screens, with no manual pull.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getVehicleList()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TSPVehicleListFragment()
    }
}
