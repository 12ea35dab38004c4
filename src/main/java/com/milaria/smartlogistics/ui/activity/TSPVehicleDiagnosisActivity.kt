/*
 * Loads the diagnosis of one vehicle, chosen by the VIN passed to start, and lists its fault
 * classifications. Pulling to refresh, and the automatic refresh when the screen opens, both ask
 * the view model for the diagnosis. The result arrives through vehicleDiagnosisInfoLiveData, which
 * refills the list the adapter was built with. Tapping a fault code that is not ignored remembers
 * it and opens FaultCodeDetailsActivity. When isShowFault later reports false, the remembered
 * code's faults go to TSPVehicleDiagnosisDetailActivity; when it reports true, a hint dialog is
 * shown instead.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.ClassificationVos
import com.milaria.smartlogistics.data.model.EncodedVoList
import com.milaria.smartlogistics.data.model.VehicleDiagnosisVo
import com.milaria.smartlogistics.databinding.ActivityTspvehicleDiagnosisBinding
import com.milaria.smartlogistics.ui.adapter.VehicleDiagnosisAdapter
import com.milaria.smartlogistics.ui.dialog.CustomDialog
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.TSPVehicleDiagnosisViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 车况诊断页面
 */
@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleDiagnosisActivity : Hilt_TSPVehicleDiagnosisActivity() {
    private val mViewModel: TSPVehicleDiagnosisViewModel by viewModels()
    private val mViewBinding by lazy { ActivityTspvehicleDiagnosisBinding.inflate(layoutInflater) }

    /**
     * Null when the activity was started without the extra, and then the refresh listener sends no
     * request.
     */
    private val vin by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_VEHICLE_VIN)
    }
    /**
     * The adapter is built with this same list object, so results are written into it with clear
     * and addAll instead of replacing the list.
     */
    private val classificationVo: MutableList<ClassificationVos> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf()
    }
    private var vehicleDiagnosisVo: VehicleDiagnosisVo = VehicleDiagnosisVo()
    private val vehicleDiagnosisAdapter: VehicleDiagnosisAdapter by lazy(LazyThreadSafetyMode.NONE) {
        VehicleDiagnosisAdapter(
            this,
            classificationVo
        )
    }
    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Set when a fault code is tapped and read when isShowFault emits false, so it has to last
     * between those two events.
     */
    private var mEncodedVoList: EncodedVoList? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.refreshLayout.apply {
            setOnRefreshListener {
                vin?.let { mViewModel.getVehicleDiagnosis(it) }
            }
            // Starts a refresh as soon as the screen opens, which runs the listener above and so
            // makes the first load.
            autoRefresh()
        }
        mViewBinding.rcvDiagnosis.adapter = vehicleDiagnosisAdapter
        vehicleDiagnosisAdapter.callback = object : VehicleDiagnosisAdapter.Callback {
            override fun onClickItemEvent(encodedVoList: EncodedVoList) {
                // Codes whose status is true are ignored; any other status, including null, is
                // remembered and opened.
                if (encodedVoList.status == true) return
                mEncodedVoList = encodedVoList
                FaultCodeDetailsActivity.start(this@TSPVehicleDiagnosisActivity, encodedVoList.faultCode?:"")
            }
        }
        mViewModel.isShowFault.observe(this) {
            when (it) {
                is Resource.Success -> {
                    if (it.data == true) {
                        CustomDialog.create()
                            .setTitle(getString(R.string.hint))
                            .setContent(getString(R.string.vehicle_diagnosis_hint))
                            . setCancelVisibility(false)
                            .show(supportFragmentManager, "vehicleDiagnosisDialog")
                    } else {
                        // mEncodedVoList is the code last tapped; with none tapped the list is empty.
                        TSPVehicleDiagnosisDetailActivity.start(this, mEncodedVoList?.faults?: emptyList())
                    }
                }
                is Resource.Error -> {
                    it.throwable?.message?.toast()
                }
                else -> {}
            }
        }
        mViewModel.vehicleDiagnosisInfoLiveData.observe(this) {
            // Called for every emission before the state is checked, so the refresh indicator
            // stops after success and error alike.
            mViewBinding.refreshLayout.closeHeaderOrFooter()
            when (it) {
                is Resource.Success -> {
                    // A null or empty classification list shows the empty state, but the list
                    // below is still cleared so old items disappear.
                    if (it.data?.classificationVos.isNullOrEmpty()) {
                        mViewBinding.emptyLayout.show(
                            3,
                            R.mipmap.img_diagnosis_state_empty,
                            "您的爱车保养的很好 继续保持哦~"
                            )
                    } else {
                        mViewBinding.emptyLayout.hide()
                    }
                    vehicleDiagnosisVo = it.data!!
                    classificationVo.clear()
                    // When classificationVos is null, the list stays empty after the clear.
                    it.data.classificationVos?.let { it1 -> classificationVo.addAll(it1) }
                    vehicleDiagnosisAdapter.notifyDataSetChanged()
                }
                is Resource.Error -> {
                    // On error the list keeps the items from the last successful load.
                    mViewBinding.emptyLayout.show( 1)
                    it.throwable?.message?.toast()
                }
                else -> Unit
            }
        }
    }

    companion object {
        private const val KEY_VEHICLE_VIN = "vehicleVIN"

        @JvmStatic
        fun start(context: Context, vin: String) {
            val intent = Intent(context, TSPVehicleDiagnosisActivity::class.java)
                .putExtra(KEY_VEHICLE_VIN, vin)
            context.startActivity(intent)
        }
    }
}
