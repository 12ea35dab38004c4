/*
 * Screen for resetting a password by phone number and SMS code. The view model makes the requests;
 * this activity wires the inputs to it and reacts to its two LiveData results, starting the resend
 * countdown or finishing on success.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.ActivityForgetPasswordBinding
import com.milaria.smartlogistics.ui.widget.MCountDownTimer
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.ForgetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 忘记密码: a new password for the account of a mobile number, confirmed by an SMS code, without logging in.
 */
@AndroidEntryPoint(BaseActivity::class)
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity() {

    /**
     * Needs only a Context; no extras are passed.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }

    private val mViewModel: ForgetPasswordViewModel by viewModels()

    private val mViewBinding by lazy {
        ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Counts 60000 ms in steps of 1000 ms on the send-code view; it is lazy, so it is built on
     * first use.
     */
    private val mCountDownTimer by lazy {
        MCountDownTimer(mViewBinding.tvSendCode, 60000, 1000)
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Disabled until the phone field changes to text that passes isMobile.
        mViewBinding.tvSendCode.isEnabled = false
        mViewBinding.etPhoneNumber.doAfterTextChanged {
            mViewBinding.tvSendCode.isEnabled = it.toString().isMobile()
        }
        mViewBinding.tvSendCode.singleClick {
            mViewModel.sendSmsCode(mViewBinding.etPhoneNumber.text.toString())
        }
        mViewBinding.btnSubmit.singleClick {
            // All four fields are passed as typed, with no checks in this screen.
            mViewModel.forgetPassword(
                mViewBinding.etPhoneNumber.text.toString(),
                mViewBinding.etVerifyCode.text.toString(),
                mViewBinding.etPassword.text.toString(),
                mViewBinding.etConfirmPassword.text.toString()
            )
        }
        // On success the countdown starts; on error the throwable's message is shown, or nothing
        // when there is no message.
        mViewModel.sendCodeLiveData.observe(this) {
            if (it is Resource.Success) {
                mCountDownTimer.start()
            } else if (it is Resource.Error) {
                it.throwable?.message?.let { message -> toast(message) }
            }
        }
        mViewModel.forgetPasswordLiveData.observe(this) {
            if (it is Resource.Success) {
                // After a reset the screen closes, returning to the screen that started it.
                toast("密码已重置，请重新登录")
                finish()
            } else if (it is Resource.Error) {
                it.throwable?.message?.let { message -> toast(message) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that it does not keep running for a destroyed screen.
        mCountDownTimer.cancel()
    }
}
