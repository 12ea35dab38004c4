/*
 * Shows a paged vehicle list with pull-to-refresh and lets the user pick a default vehicle. The
 * view model's paging flow feeds the adapter, and the adapter's load-state flow drives the refresh
 * header and the empty layout. Picking a vehicle in the adapter opens a confirm dialog; confirming
 * saves the vin, posts an event and redraws the list.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.databinding.ActivityVehicleManagerBinding
import com.milaria.smartlogistics.event.SetDefaultVehicleEvent
import com.milaria.smartlogistics.ui.adapter.VehicleManagerAdapter
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.utils.logi
import com.milaria.smartlogistics.viewmodel.VehicleManagerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * 车辆管理
 */
@AndroidEntryPoint(BaseActivity::class)
class VehicleManagerActivity : Hilt_VehicleManagerActivity() {

    private val mViewBinding by lazy { ActivityVehicleManagerBinding.inflate(layoutInflater) }
    private val mViewModel: VehicleManagerViewModel by viewModels()
    private val vehicleManagerAdapter: VehicleManagerAdapter by lazy { VehicleManagerAdapter(this) }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VehicleManagerActivity::class.java))
        }
    }

    override fun getContentView(): View = mViewBinding.root
    override fun getViewModel(): VehicleManagerViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {

        // refresh() reloads paging from the start; the header is closed later by the load-state
        // collector, not here.
        mViewBinding.refreshLayout.setOnRefreshListener { vehicleManagerAdapter.refresh() }
        mViewBinding.rcvVehicle.adapter = vehicleManagerAdapter

        lifecycleScope.launch {
            // collectLatest drops a pending submitData when a newer PagingData arrives.
            mViewModel.getVehicleList().collectLatest { data -> vehicleManagerAdapter.submitData(data) }
        }

        // Load 状态监听
        lifecycleScope.launch {
            vehicleManagerAdapter.loadStateFlow.collectLatest {
                logi("++++++++++++++++++++>$it")
                // Runs for both NotLoading and Error, so a failed refresh still closes the header.
                if (it.refresh !is LoadState.Loading) mViewBinding.refreshLayout.closeHeaderOrFooter()
                // Only refresh errors show the empty layout; append errors keep the loaded rows
                // visible.
                if (it.refresh is LoadState.Error) {
                    mViewBinding.emptyLayout.show(1)
                } else {
                    mViewBinding.emptyLayout.hide()
                }
            }
        }

        vehicleManagerAdapter.callback = object : VehicleManagerAdapter.Callback {
            override fun onSetDefaultVehicle(vehicleInfoVo: VehicleInfoVo) {
                CommonDialog.create()
                    .setMessage("是否设置当前车辆为默认车辆")
                    .setPositiveText("确认")
                    .setPositiveClickListener(object : CommonDialog.ClickEvent {
                        // runBlocking waits for the vin to be saved before the event is posted and
                        // the rows are redrawn.
                        override fun onClickEvent() = runBlocking {
                            DataStoreHelper.saveDefaultVehicleVin(vehicleInfoVo.vin)
                            EventBus.getDefault().post(SetDefaultVehicleEvent(vehicleInfoVo))
                            // Every row is re-bound because the previous default row also changes.
                            vehicleManagerAdapter.notifyDataSetChanged()
                        }
                    })
                    .showNow(supportFragmentManager, "showNeedAgreeDialog")
            }
        }
    }
}
