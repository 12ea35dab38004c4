/*
 * Builds the settings screen, where each row opens another activity when tapped. Hilt supplies
 * SettingViewModel, and the overridden getContentView, getViewModel and initView hand the binding,
 * view model and click wiring to the base class. onResume asks the view model for the PIN state so
 * the PIN row passes a current value. The cancel row branches on the stored user role: some roles
 * get a one-button dialog, and the rest go to ChangeMobileActivity with mode 1.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.TSPUserRole
import com.milaria.smartlogistics.databinding.ActivitySettingBinding
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint(BaseActivity::class)
class SettingActivity : Hilt_SettingActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
    /**
     * Inflated once on first access, so getContentView and initView share one view tree.
     */
    private val mViewBinding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    private val mViewModel by viewModels<SettingViewModel>()

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): SettingViewModel {
        return mViewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from PINSetActivity, so the PIN row does not
        // keep reading an older state.
        mViewModel.getIsSetPIN()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.tvChangeMobile.singleClick {
            // Mode 0 here; the cancel row opens the same activity with mode 1.
            ChangeMobileActivity.start(this, 0)
        }
        mViewBinding.tvResetPassword.singleClick {
            ResetPasswordActivity.start(this)
        }
        mViewBinding.tvPrivacyPolicy.singleClick {
            ProtocolActivity.start(
                this,
                "隐私政策",
                "https://files.example:19000/fileserver/user-agreement/app_policy.html"
            )
        }

        mViewBinding.tvAboutUs.singleClick {
            AboutUsActivity.start(this)
        }
        mViewBinding.tvPinManager.singleClick {
            // The value may still be null if no result has arrived yet; it is passed on unchanged.
            PINSetActivity.start(this, mViewModel.isSetPINLiveData.value)
        }
        mViewBinding.tvCancel.singleClick {
            // Accounts that still own or are authorized for vehicles must unbind them before cancelling
            val role = DataStoreHelper.getTSPUserRole()
            // Only these five roles are blocked; any other value goes to mode 1.
            if (role == TSPUserRole.P || role == TSPUserRole.S || role == TSPUserRole.CA || role == TSPUserRole.SCA || role == TSPUserRole.D) {
                showUnbindVehicle()
            } else {
                ChangeMobileActivity.start(this, 1)
            }
        }
    }

    private fun showUnbindVehicle() {
        CommonDialog.create().setMessage("请先删除车辆或取消授权车辆再注销账号").setPositiveText("确定")
            .setHasNegativeButton(false).setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                }
            }).showNow(supportFragmentManager, "showUnbindVehicle")
    }

}
