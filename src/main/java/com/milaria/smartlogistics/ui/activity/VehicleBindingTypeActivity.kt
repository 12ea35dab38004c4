/*
 * Shows a screen where the user chooses between the enterprise and person vehicle-binding flows;
 * each card opens the matching upload-info screen.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.databinding.ActivityVehicleBindingTypeBinding
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.VehicleBindingTypeVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_VehicleBindingTypeActivity superclass, which extends BaseActivity and
 * performs the injection.
 */
@AndroidEntryPoint(BaseActivity::class)
class VehicleBindingTypeActivity : Hilt_VehicleBindingTypeActivity() {
    /**
     * viewModels scopes the view model to this activity, so the same instance survives
     * configuration changes.
     */
    private val mViewModel by viewModels<VehicleBindingTypeVM>()

    /**
     * Because the binding is lazy, getContentView and the click handlers in initView share one
     * inflated instance.
     */
    private val mViewBinding: ActivityVehicleBindingTypeBinding by lazy {
        ActivityVehicleBindingTypeBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    /**
     * Hands the view model to the base class typed as BaseViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cdEnterprise.singleClick {
            // 跳转到机构
            VehicleBindingEnterpriseUploadInfoActivity.start(this)
        }

        mViewBinding.cdPerson.singleClick {
            // 跳转到个人
            VehicleBindingPersonUploadInfoActivity.start(this)
        }

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VehicleBindingTypeActivity::class.java))
        }
    }
}
