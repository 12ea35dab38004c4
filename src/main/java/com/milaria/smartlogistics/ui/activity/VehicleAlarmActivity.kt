/*
 * Shows one vehicle's alarm records, opened through start with the vehicle passed as an intent
 * extra. initView requests alarm data, renders each LiveData result into the list, the update-time
 * label or the empty layout, and loads the vehicle picture once with Coil. Pull-to-refresh repeats
 * the same request. The adapter and the observer share one list that is refilled in place.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.AlarmInfo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.databinding.ActivityVehicleAlarmBinding
import com.milaria.smartlogistics.ui.adapter.VehicleAlarmAdapter
import com.milaria.smartlogistics.ui.widget.EmptyLayout
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VehicleAlarmViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VehicleAlarmActivity : Hilt_VehicleAlarmActivity() {

    companion object {
        /**
         * Both start and vehicleInfoVo use this key, so the vehicle reaches the screen only while
         * they match.
         */
        private const val KEY_VEHICLE_INFO = "vehicleInfo"

        @JvmStatic
        fun start(context: Context, vo: VehicleInfoVo) {
            Intent(context, VehicleAlarmActivity::class.java).apply {
                putExtra(KEY_VEHICLE_INFO, vo)
            }.also(context::startActivity)
        }
    }

    private val mViewBinding by lazy { ActivityVehicleAlarmBinding.inflate(layoutInflater) }
    private val mViewModel: VehicleAlarmViewModel by viewModels()
    /**
     * The adapter holds this same instance, so the observer clears and refills it instead of
     * replacing it.
     */
    private val alarmInfos by lazy { mutableListOf<AlarmInfo>() }
    private val vehicleAlarmAdapter by lazy { VehicleAlarmAdapter(this, alarmInfos) }

    /**
     * Read lazily on first use; null when the extra is missing, and then no picture is loaded.
     */
    private val vehicleInfoVo by lazy { intent.getParcelableExtra<VehicleInfoVo>(KEY_VEHICLE_INFO) }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rcvVehicleAlarm.adapter = vehicleAlarmAdapter
        mViewModel.getVehicleAlarmInfo()
        // LiveData delivers its latest value to a newly added observer, so a result set before
        // this line is still shown.
        mViewModel.vehicleAlarmStatusLiveData.observe(this) {
            // Runs for every emitted state, so the refresh indicator stops whatever the outcome.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> it.data?.firstOrNull()?.also {
                    mViewBinding.emptyLayout.hide()
                    alarmInfos.clear()
                    alarmInfos.addAll(it.alarmInfo.orEmpty())
                    vehicleAlarmAdapter.notifyDataSetChanged()
                    mViewBinding.tvUpdateTime.text = "上报时间：${it.reportTime ?: "--"}"
                } ?: mViewBinding.emptyLayout.show(3) // 3: no data state
                is Resource.Error -> mViewBinding.emptyLayout.show(1) // 1: error state
                else -> {}
            }
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getVehicleAlarmInfo()
        }
        vehicleInfoVo?.also {
            it.img?.let { img ->
                val ivVehicle = mViewBinding.ivVehicle
                val request = ImageRequest.Builder(ivVehicle.context)
                    .data(img)
                    .target(ivVehicle)
                    .crossfade(true)
                    .build()
                Coil.imageLoader(ivVehicle.context).enqueue(request)
            }
        }
    }

}
