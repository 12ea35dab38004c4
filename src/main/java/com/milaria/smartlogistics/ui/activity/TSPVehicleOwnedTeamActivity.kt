/*
 * Shows the teams a vehicle can belong to and lets the user move the vehicle to another one.
 * Pull-to-refresh asks the view model for the team list, and its LiveData refills the list that
 * the adapter shares, then notifies the adapter. Picking a team in the adapter sends the vehicle's
 * vin and the chosen team id to the view model. A successful change marks that team as current and
 * reports RESULT_OK to the caller. Saving a team in the create dialog triggers another refresh.
 */
package com.milaria.smartlogistics.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.TSPVehicleTeamVo
import com.milaria.smartlogistics.databinding.ActivityTspvehicleOwnedTeamBinding
import com.milaria.smartlogistics.ui.adapter.TSPVehicleOwnedTeamAdapter
import com.milaria.smartlogistics.ui.fragment.CreateVehicleTeamFragment
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleOwnedTeamViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleOwnedTeamActivity : Hilt_TSPVehicleOwnedTeamActivity() {

    companion object {
        private const val KEY_VIN = "vin"
        private const val KEY_CURRENT_TEAM_ID = "currentTeamId"

        @JvmStatic
        fun getIntent(context: Context, vin: String, teamId: String? = null): Intent {
            return Intent(context, TSPVehicleOwnedTeamActivity::class.java)
                .putExtra(KEY_VIN, vin)
                .putExtra(KEY_CURRENT_TEAM_ID, teamId)
        }
    }

    private val mViewModel: TSPVehicleOwnedTeamViewModel by viewModels()
    private val mViewBinding by lazy { ActivityTspvehicleOwnedTeamBinding.inflate(layoutInflater) }

    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place rather
     * than reassigned.
     */
    private val vehicleTeamListData: MutableList<TSPVehicleTeamVo> by lazy { ArrayList() }
    private val teamAdapter by lazy {
        TSPVehicleOwnedTeamAdapter(this@TSPVehicleOwnedTeamActivity, vehicleTeamListData)
    }
    /**
     * Launch through getIntent so this extra is set, because changeVehicleTeam asserts it is
     * non-null.
     */
    private val vin by lazy { intent.getStringExtra(KEY_VIN) }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getVehicleTeamList()
        }

        mViewBinding.tvAddFleet.singleClick {
            CreateVehicleTeamFragment.newInstance().apply {
                setCallback(object : CreateVehicleTeamFragment.Callback {
                    override fun onSaveVehicleTeam() {
                        // autoRefresh fires the refresh listener above, so a newly saved team
                        // appears in the reloaded list.
                        mViewBinding.refreshLayout.autoRefresh()
                    }
                })
            }.showNow(supportFragmentManager, "addTeamDialog")
        }

        intent.getStringExtra(KEY_CURRENT_TEAM_ID)?.let { teamAdapter.setDefaultTeamId(it) }
        teamAdapter.callback = object : TSPVehicleOwnedTeamAdapter.Callback {
            override fun changeVehicleTeam(teamId: String) {
                mViewModel.setVehicleOwnerTeam(vin!!, teamId)
            }
        }
        mViewBinding.refreshLayout.setEnableLoadMore(false)
        mViewBinding.rcvVehicleTeam.adapter = teamAdapter

        mViewModel.vehicleTeamListLiveData.observe(this) {
            // The header is closed for every state, so the spinner stops on success and on error
            // alike.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    vehicleTeamListData.clear()
                    it.data?.let { list -> vehicleTeamListData.addAll(list) }
                    teamAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { toast(it) }
                }
                else -> {
                }
            }
        }

        mViewModel.changeTeamLiveData.observe(this) {
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    // On success, data carries the new team id, which the adapter then shows as
                    // the current team.
                    setResult(Activity.RESULT_OK)
                    teamAdapter.setDefaultTeamId(it.data!!)
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { toast(it) }
                }
                else -> {
                }
            }
        }

        // autoRefresh calls the refresh listener set at the top of this method, which starts the
        // first load.
        mViewBinding.refreshLayout.autoRefresh()
    }
}
