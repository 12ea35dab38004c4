/*
 * Binds a mobile number using a type and code passed in the launch Intent. The user enters a phone
 * number, requests an SMS code, and then submits the number with the code. Text watchers keep the
 * send-code link and the submit button enabled only while the inputs pass their checks. The view
 * model makes the requests and reports back through two LiveData streams. A successful send starts
 * a countdown. A successful bind closes this screen and LoginActivity, then opens MainActivity.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.popActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.request.BindUserReqVo
import com.milaria.smartlogistics.databinding.ActivityBindUserBinding
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.widget.MCountDownTimer
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.BindUserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BindUserActivity : Hilt_BindUserActivity() {
    private val mViewModel: BindUserViewModel by viewModels()

    private val mViewBinding: ActivityBindUserBinding by lazy {
        ActivityBindUserBinding.inflate(layoutInflater)
    }

    private val mCountDownTimer: MCountDownTimer by lazy {
        // Runs for 60000 ms and ticks every 1000 ms, which gives 60 one-second ticks on
        // tvSendCode. Being lazy, it is only created when the first send succeeds.
        MCountDownTimer(mViewBinding.tvSendCode, 60000, 1000)
    }

    /**
     * Built from the Intent extras on first access, and getStringExtra yields null for any extra
     * that start() did not supply. The same instance is reused, so every submit overwrites mobile
     * and verifyCode on it rather than building a new request.
     */
    private val bindUserReqVo : BindUserReqVo by lazy{
        BindUserReqVo(code = intent.getStringExtra(KEY_CODE),thirdType = intent.getStringExtra(KEY_THIRD_TYPE))
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Phone edits re-run both checks, because the send-code link and the submit button both
        // depend on the phone number being valid.
        mViewBinding.etPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                validSendCode()
                validLoginCondition()
            }

        })
        // The verification code only affects the submit button, so only that check runs here.
        mViewBinding.etVerifyCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                validLoginCondition()
            }

        })
        // Validates again at click time. It tests empty and format separately so each case shows
        // its own message, and only a non-empty, well-formed number reaches sendSmsCode.
        mViewBinding.tvSendCode.singleClick {
            val editable = mViewBinding.etPhoneNumber.text
            if (editable.isNullOrEmpty()) {
                toast(getString(R.string.please_input_phone_number))
                return@singleClick
            }
            if (!editable.toString().isMobile()) {
                toast(getString(R.string.please_input_correct_phone_number))
                return@singleClick
            }
            mViewModel.sendSmsCode(mViewBinding.etPhoneNumber.text.toString())
        }
        mViewBinding.btnSubmit.singleClick {
            // Nothing is validated here. The click relies on validLoginCondition having enabled
            // btnSubmit only for a valid phone number and a non-empty code.
            bindUserReqVo.mobile = mViewBinding.etPhoneNumber.text.toString()
            bindUserReqVo.verifyCode = mViewBinding.etVerifyCode.text.toString()
            mViewModel.bindUser(bindUserReqVo)
        }

        mViewModel.sendCodeLiveData.observe(this) {
            // Any result other than Success or Error is ignored, so the countdown starts only
            // after the server accepts the send.
            if (it is Resource.Success) {
                mCountDownTimer.start()
            } else if (it is Resource.Error) {
                showVerifyCodeError(it)
            }
        }

        mViewModel.loginLiveData.observe(this){
            when(it){
                is Resource.Success -> {
                    // Finishes this screen and pops LoginActivity before launching MainActivity,
                    // so neither stays beneath the main screen.
                    finish()
                    popActivity(LoginActivity::class.java)
                    MainActivity.start(this)
                }
                is Resource.Error -> {
                    it.throwable?.message?.let { toast(it)}
                }
                else -> {}
            }
        }

    }

    private fun showVerifyCodeError(error: Resource.Error<*>) {
        // Only a ServerException carrying one of these two codes opens the dialog. Any other
        // exception type or code falls through to a plain toast.
        if (error.throwable is ServerException && ((error.throwable as ServerException).code == "USER.0005" || (error.throwable as ServerException).code == "USER.0018")) {
            val infoText = SpannableString("您已无法获取验证码 每日最多可获取 12 次")
            // Highlight the daily limit number
            infoText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(this, R.color.color_044b9f)
                ),
                infoText.length - 4,
                infoText.length - 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            CommonDialog.create().setMessage(infoText).setHasNegativeButton(false)
                .setPositiveText("我知道了")
                .show(supportFragmentManager, "verifyCodeDialog")
        } else {
            error.throwable?.message?.let { toast(it) }
        }
    }

    private fun validSendCode() {
        val phoneNumberEmpty = mViewBinding.etPhoneNumber.text.isNullOrEmpty()
        val phoneValid = mViewBinding.etPhoneNumber.text.toString().isMobile()
        // When tvSendCode is not clickable, its enabled state and text color are left unchanged.
        if (mViewBinding.tvSendCode.isClickable) {
            if (!phoneNumberEmpty && phoneValid) {
                mViewBinding.tvSendCode.isEnabled = true
                mViewBinding.tvSendCode.setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.textPrimary
                    )
                )
            } else {
                mViewBinding.tvSendCode.isEnabled = false
                mViewBinding.tvSendCode.setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.textMinor
                    )
                )
            }
        }
    }

    private fun validLoginCondition() {
        val phoneNumberEmpty = mViewBinding.etPhoneNumber.text.isNullOrEmpty()
        val phoneValid = mViewBinding.etPhoneNumber.text.toString().isMobile()
        val verifyCodeEmpty = mViewBinding.etVerifyCode.text.isNullOrEmpty()
        // For example, a valid phone number with an empty code gives true && true && false, which
        // disables the button. Every one of the three conditions must hold to enable it.
        mViewBinding.btnSubmit.isEnabled = !phoneNumberEmpty && phoneValid && !verifyCodeEmpty
    }

    companion object{

        private const val KEY_THIRD_TYPE = "thirdType"
        private const val KEY_CODE = "code"

        @JvmStatic
        fun start(context: Context,thirdType: String,code: String){
            val intent = Intent(context, BindUserActivity::class.java)
                .putExtra(KEY_THIRD_TYPE, thirdType)
                .putExtra(KEY_CODE, code)
            context.startActivity(intent)
        }
    }
}
