/*
 * Shows the details of one vehicle fault code, which is passed in as an intent extra by start().
 * initView asks the view model for the details and then observes its LiveData. Each result
 * switches the screen between two looks. A missing or failed result gets a white background, dark
 * title and the empty layout. A loaded result gets an image background, a white title and the
 * filled text fields. The extra must be present, because initView dereferences it with !!.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VehicleFaultDetailsVo
import com.milaria.smartlogistics.databinding.ActivityFaultCodeDetailsBinding
import com.milaria.smartlogistics.utils.StatusBarUtil
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.FaultCodeDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FaultCodeDetailsActivity: Hilt_FaultCodeDetailsActivity() {
    companion object {
        /**
         * Extra key shared by start() and the lazy faultCode read, so both must use this constant.
         */
        private const val FAULT_CODE = "faultCode"

        @JvmStatic
        fun start(context: Context, faultCode: String) {
            context.startActivity(
                Intent(context, FaultCodeDetailsActivity::class.java)
                    .putExtra(FAULT_CODE, faultCode)
            )
        }
    }

    private val mViewModel by viewModels<FaultCodeDetailsViewModel>()
    private val mViewBinding by lazy { ActivityFaultCodeDetailsBinding.inflate(layoutInflater) }
    /**
     * Lazy so the intent is read only after the activity exists; it is null when the activity is
     * launched without start(), and the !! in initView then throws.
     */
    private val faultCode by lazy { intent.getStringExtra(FAULT_CODE) }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForImageView(this, null)
        // The request is sent before the observer is attached; LiveData hands its latest value to
        // an observer when it becomes active, so an early result is still shown.
        mViewModel.getVehicleDiagnosis(faultCode!!)
        mViewBinding.btBack.singleClick {
            finish()
        }
        mViewBinding.ivBack.singleClick {
            finish()
        }

        mViewModel.vehicleFaultCodeDetailsLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // A successful response with no data is styled like the error case but calls
                    // show(3) instead of show(1).
                    if (it.data == null) {
                        mViewBinding.ivBack.setImageResource(R.mipmap.icon_title_back_white)
                        mViewBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.textPrimary))
                        mViewBinding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                        mViewBinding.emptyLayout.show(3)
                    } else {
                        mViewBinding.ivBack.setImageResource(R.mipmap.ic_arrow_back)
                        mViewBinding.root.setBackgroundResource(R.mipmap.bg_fault_code_details)
                        mViewBinding.emptyLayout.hide()
                        mViewBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                        fillData(it.data)
                    }
                }
                is Resource.Error -> {
                    // Error styling matches the null-data branch; a toast appears only when both
                    // the throwable and its message are non-null.
                    mViewBinding.ivBack.setImageResource(R.mipmap.icon_title_back_white)
                    mViewBinding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.textPrimary))
                    mViewBinding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    mViewBinding.emptyLayout.show(1)
                    it.throwable?.message?.toast()
                }
            }
        }
    }

    private fun fillData(data: VehicleFaultDetailsVo?) {
        // fc, spn and fmi fall back to an empty string, while the text fields below fall back to
        // "--".
        mViewBinding.tvFc.text = "${data?.fc ?: ""}"
        mViewBinding.tvSpn.text = "${data?.spn ?: ""}"
        mViewBinding.tvFmi.text = "${data?.fmi ?: ""}"
        mViewBinding.tvFaultName.text = data?.faultName ?: "--"
        mViewBinding.tvFaultClassify.text = data?.faultClassification ?: "--"
        mViewBinding.tvFaultDesc.text = data?.faultDescribe ?: "--"
        mViewBinding.tvFaultDispose.text = data?.treatmentScheme ?: "--"
    }
}
