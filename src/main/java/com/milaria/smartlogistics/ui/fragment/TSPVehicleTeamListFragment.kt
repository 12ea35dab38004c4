/*
 * Shows the user's vehicle teams in a pull-to-refresh list backed by TSPVehicleTeamListViewModel.
 * The view model's LiveData drives the screen: each Success replaces the shared list that the
 * adapter renders and switches the empty layout, while each Error shows an error state and a
 * toast. Loads start from onResume, a pull, or a saved new team. Adapter callbacks open the
 * detail, map or team-manager screens.
 */
package com.milaria.smartlogistics.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.SheetItemVo
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.databinding.FragmentTspVehicleTeamListBinding
import com.milaria.smartlogistics.ui.activity.TSPVehicleDetailActivity
import com.milaria.smartlogistics.ui.activity.TSPVehicleTeamMapActivity
import com.milaria.smartlogistics.ui.activity.TspVehicleTeamManagerActivity
import com.milaria.smartlogistics.ui.adapter.TSPVehicleTeamListAdapter
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleTeamListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TSPVehicleTeamListFragment : Hilt_TSPVehicleTeamListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TSPVehicleTeamListFragment {
            return TSPVehicleTeamListFragment()
        }
    }

    private val mViewModel: TSPVehicleTeamListViewModel by viewModels()

    /**
     * Inflated once, on first use, so every getContentView call returns the same root.
     */
    private val mViewBinding: FragmentTspVehicleTeamListBinding by lazy {
        FragmentTspVehicleTeamListBinding.inflate(
            layoutInflater
        )
    }

    /**
     * 存放列表Vehicle
     */
    private val vehicleTeamListData: MutableList<TSPVehicleTeamVo> by lazy {
        mutableListOf()
    }

    /**
     * The adapter holds this same list instance, so the clear and addAll in the observer change
     * what it draws before notifyDataSetChanged.
     */
    private val vehicleListAdapter: TSPVehicleTeamListAdapter by lazy {
        TSPVehicleTeamListAdapter(requireContext(), vehicleTeamListData)
    }


    override fun getContentView(): View {
        val root = mViewBinding.root
        return root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {


        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getVehicleList()
        }

        // Only pull-down refresh reloads; there is no paging.
        mViewBinding.refreshLayout.setEnableLoadMore(false)

        vehicleListAdapter.callback = object : TSPVehicleTeamListAdapter.Callback {
            // The pressed team is ignored, so every long press opens the same sheet.
            override fun onLongClickListener(vehicleTeamVo: TSPVehicleTeamVo) {
                showEditTeamDialog()
            }

            override fun onIntoDetail(vin: String) {
                TSPVehicleDetailActivity.starter(requireContext(), vin)
            }


            override fun onIntoTeamMap(teamVo: TSPVehicleTeamVo) {
                TSPVehicleTeamMapActivity.start(requireContext(), teamVo)
            }

        }

        mViewBinding.rcvFleetList.adapter = vehicleListAdapter

        // The button is shown only in the empty Success state, so creating a team starts from
        // there.
        mViewBinding.emptyLayout.setBottomBtnListener {
            CreateVehicleTeamFragment.newInstance().run {
                setCallback(object : CreateVehicleTeamFragment.Callback {
                    override fun onSaveVehicleTeam() {
                        // Reloads the list after a team is saved so the new team appears.
                        mViewBinding.refreshLayout.autoRefresh()
                    }
                })
                showNow(this@TSPVehicleTeamListFragment.childFragmentManager, "addTeamDialog")
            }


        }

        mViewModel.vehicleTeamListLiveData.observe(this) {
            // Runs before the branch so the refresh header closes on both Success and Error.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            if (it is Resource.Success) {
                // Null data is treated like an empty list.
                if (it.data.isNullOrEmpty()) {
                    mViewBinding.emptyLayout.show(
                        3,
                        "暂无创建车队哦~"
                    )
                    mViewBinding.emptyLayout.showBottomBtn("创建车队")
                } else {
                    mViewBinding.emptyLayout.hide()
                    mViewBinding.emptyLayout.showBottomBtn(null)
                }

                // The list is fully replaced, so two results of 3 teams each leave 3 rows, not 6.
                vehicleTeamListData.clear()
                it.data?.let { data -> vehicleTeamListData.addAll(data) }
                vehicleListAdapter.notifyDataSetChanged()


            } else if (it is Resource.Error) {
                // The earlier rows stay in the list; only the empty layout and its button change.
                mViewBinding.emptyLayout.show(1)

                mViewBinding.emptyLayout.showBottomBtn(null)

                // A toast appears only when the throwable and its message are both non-null.
                it.throwable?.message?.run { toast(this) }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // initView starts no load, so the first fetch happens here, and the list reloads each time
        // the fragment resumes.
        mViewModel.getVehicleList()

    }


    /**
     * 列表长按触发显示编辑车队弹窗
     */
    private fun showEditTeamDialog() {
        // The sheet has a single entry, so any click opens the team manager and the position is
        // not read.
        BottomSheetListDialogFragment.Builder()
            .setData(listOf(SheetItemVo("车队管理")))
            .setOnItemClickListener { position ->
                TspVehicleTeamManagerActivity.starter(requireContext())
            }.create().showNow(childFragmentManager, "teamManagerDialog")
    }


    /**
     * The list reloads only on RESULT_OK; other result codes leave it unchanged.
     */
    private fun parserLastActivityData(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel.getVehicleList()
        }
    }
}
