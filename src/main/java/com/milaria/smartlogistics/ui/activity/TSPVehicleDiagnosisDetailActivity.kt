/*
 * Shows a list of faults handed over in the launching intent. start copies the faults into an
 * ArrayList and stores them as a parcelable extra. diagnosisData reads them back on first access,
 * which happens when initView builds the adapter. The activity has no view model.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.milaria.smartlogistics.data.model.Fault
import com.milaria.smartlogistics.databinding.ActivityTspvehicleDiagnosisDetailBinding
import com.milaria.smartlogistics.ui.adapter.VehicleDiagnosisDetailAdapter
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 车辆诊断详情页面
 */
@AndroidEntryPoint(BaseActivity::class)
class TSPVehicleDiagnosisDetailActivity : Hilt_TSPVehicleDiagnosisDetailActivity() {
    private val mViewBinding by lazy { ActivityTspvehicleDiagnosisDetailBinding.inflate(layoutInflater) }

    private val diagnosisData by lazy(LazyThreadSafetyMode.NONE) {
        // Expects the extra written by start; if it is missing, the !! fails when initView first
        // builds the adapter.
        intent.getParcelableArrayListExtra<Fault>(KEY_DIAGNOSIS_DATA)!!
    }
    private val vehicleDiagnosisAdapter by lazy(LazyThreadSafetyMode.NONE) {
        VehicleDiagnosisDetailAdapter(
            this,
            diagnosisData
        )
    }
    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rcvDiagnosis.adapter = vehicleDiagnosisAdapter
    }

    /**
     * Returns null because this screen loads nothing itself and only shows the list it was given.
     */
    override fun getViewModel(): BaseViewModel? = null

    companion object {
        private const val KEY_DIAGNOSIS_DATA = "diagnosisData"

        @JvmStatic
        fun start(context: Context, faults: List<Fault>) {
            // Copied so lists that are not ArrayList (e.g. emptyList()) can be passed too
            val intent = Intent(context, TSPVehicleDiagnosisDetailActivity::class.java)
                .putExtra(KEY_DIAGNOSIS_DATA, ArrayList(faults))
            context.startActivity(intent)
        }
    }
}
