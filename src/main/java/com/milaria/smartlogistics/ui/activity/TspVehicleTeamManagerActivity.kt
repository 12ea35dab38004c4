/*
 * Shows the user's vehicle teams in a pull-to-refresh list and lets them add or delete teams
 * through the view model. A refresh calls getVehicleTeamList, and the list observer replaces the
 * contents of one mutable list that the adapter also holds, then redraws. Adding opens a dialog
 * fragment whose save callback starts another refresh. Deleting goes from the adapter callback to
 * a confirmation dialog that calls deleteVehicleTeam. Because the adapter keeps a reference to the
 * list, the list is changed in place and never reassigned.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.dp2px
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.databinding.ActivityTspVehicleTeamManagerBinding
import com.milaria.smartlogistics.ui.adapter.TSPVehicleTeamManagerAdapter
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.fragment.CreateVehicleTeamFragment
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleTeamManagerViewModel
import com.quasadex.duominuo.ui.widget.DefaultItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_ superclass, and the annotation makes it extend BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class TspVehicleTeamManagerActivity: Hilt_TspVehicleTeamManagerActivity() {

    companion object {
        @JvmStatic
        fun starter(context: Context) {
            val starter = Intent(context, TspVehicleTeamManagerActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    private val mViewModel: TSPVehicleTeamManagerViewModel by viewModels()

    override fun getViewModel(): BaseViewModel? {
        return mViewModel
    }

    /**
     * Inflated on first use, which getContentView triggers when the base class sets the content.
     */
    internal val mViewBinding: ActivityTspVehicleTeamManagerBinding by lazy {
        ActivityTspVehicleTeamManagerBinding.inflate(
            layoutInflater
        )
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    /**
     * The adapter gets this same instance, so clear and addAll in the observer are what it
     * displays.
     */
    private val vehicleTeamListData: MutableList<TSPVehicleTeamVo> by lazy {
        mutableListOf()
    }

    private val teamAdapter: TSPVehicleTeamManagerAdapter by lazy {
        TSPVehicleTeamManagerAdapter(vehicleTeamListData)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.titleView.apply {
            // With the icon and listener removed, the title bar offers no back action; leaving
            // goes through the complete text or the system back.
            navigationIcon = null
            setNavigationOnClickListener(null)
        }
        mViewBinding.tvComplete.singleClick {
            this.onBackPressed()
        }
        // Each pull reloads the whole list, and load-more is turned off below.
        mViewBinding.refreshLayout.setOnRefreshListener { mViewModel.getVehicleTeamList()
        }
        mViewBinding.tvAddFleet.singleClick {
            CreateVehicleTeamFragment.newInstance().apply {
                setCallback(object : CreateVehicleTeamFragment.Callback {
                    override fun onSaveVehicleTeam() {
                        // autoRefresh fires the refresh listener above, so a newly saved team is
                        // loaded by the same path.
                        mViewBinding.refreshLayout.autoRefresh()
                    }

                })
                showNow(supportFragmentManager, "addTeamDialog")
            }
        }
        mViewBinding.refreshLayout.setEnableLoadMore(false)

        teamAdapter.callback = object : TSPVehicleTeamManagerAdapter.Callback {
            override fun onDeleteEvent(teamVo: TSPVehicleTeamVo) {
                // The id is force-unwrapped, so a team without an id throws NullPointerException
                // here.
                showDeleteTeamDialog(teamVo.id!!)
            }

        }

        val decoration = DefaultItemDecoration(
            context = this,
            orientation = 1, dividerHeight = 1
        )
        // Insets each divider by 20 dp on both sides.
        decoration.setLeftPadding(this.dp2px(20))
        decoration.setRightPadding(this.dp2px(20))
        mViewBinding.rcvVehicleTeam.addItemDecoration(decoration)

        mViewBinding.rcvVehicleTeam.adapter = teamAdapter
        mViewModel.vehicleTeamListLiveData.observe(this) {
            // Closes the header on success and on error alike, so the spinner always stops.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when(it) {
                is Resource.Success -> {
                    vehicleTeamListData.clear()
                    // A Success with null data leaves the list empty rather than keeping old rows.
                    it.data?.let { it1 -> vehicleTeamListData.addAll(it1) }
                    teamAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> it.throwable?.message?.let { it1 -> toast(it1) }
            }
        }
        // A successful delete only shows a toast here; the view model reloads the list, which
        // the list observer above shows.
        mViewModel.deleteVehicleTeamLiveData.observe(this) {
            // The delete runs without a refresh header, so this close only matters if a refresh is
            // in progress.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when(it) {
                is Resource.Success -> {
                   toast("删除成功")
                }
                is Resource.Error -> it.throwable?.message?.let { it1 -> toast(it1) }
            }
        }
        // Starts the first load through the refresh listener after both observers are registered.
        mViewBinding.refreshLayout.autoRefresh()

    }

    private fun showDeleteTeamDialog(id: String) {
        CommonDialog.create()
            .setMessage("确定删除当前车队吗？")
            .setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                    // The delete is requested only when the user confirms with the positive
                    // button.
                    mViewModel.deleteVehicleTeam(id)
                }

            })
            .showNow(supportFragmentManager, "showDeleteTeamDialog")
    }

}
