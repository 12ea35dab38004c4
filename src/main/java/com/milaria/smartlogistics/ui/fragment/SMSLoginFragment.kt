/*
 * Drives an SMS-code login screen. Two text watchers re-check the phone and code fields after each
 * edit: one enables the send-code control, the other enables the login button. Click handlers pass
 * valid input to a LoginViewModel shared with the host activity, and login is refused until the
 * privacy checkbox is ticked. Send-code results come back through sendCodeLiveData: success starts
 * a countdown on the send-code view, and errors open a dialog or show a toast. The binding and the
 * timer are both created lazily on first access.
 */
package com.milaria.smartlogistics.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.FragmentSmsLoginBinding
import com.milaria.smartlogistics.interfaces.IPrivacyAgreementState
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.ProtocolActivity
import com.milaria.smartlogistics.ui.widget.MCountDownTimer
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SMSLoginFragment : Hilt_SMSLoginFragment(),IPrivacyAgreementState {

    /**
     * Scoped to the host activity, so anything else in that activity using activityViewModels gets
     * this same LoginViewModel and its LiveData.
     */
    private val mViewModel by activityViewModels<LoginViewModel>()

    private val mViewBinding by lazy {
        FragmentSmsLoginBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access, bound to the send-code view with 60000 and 1000 as its arguments.
     */
    private val mCountDownTimer by lazy {
        MCountDownTimer(mViewBinding.tvSendCode, 60000, 1000)
    }

    companion object {
        fun newInstance(): SMSLoginFragment {
            return SMSLoginFragment()
        }
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Only listeners and the observer are set here, so the send-code and login controls keep their
     * layout-defined enabled state until the first text change runs validation.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        setClickEvent()
        setObserver()
    }

    private fun setObserver() {
        // The fragment itself is the lifecycle owner, and result states other than Success and
        // Error are ignored.
        mViewModel.sendCodeLiveData.observe(this) { result ->
            if (result is Resource.Success) {
                mCountDownTimer.start()
            } else if (result is Resource.Error) {
                showVerifyCodeError(result)
            }
        }
    }

    private fun setClickEvent() {
        mViewBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, so both the send-code control and the login button track the
            // phone number live.
            override fun afterTextChanged(s: Editable?) {
                validSendCode()
                validLoginCondition()
            }
        })
        mViewBinding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the login button depends on the code field, so the send-code control is not
            // re-checked here.
            override fun afterTextChanged(s: Editable?) {
                validLoginCondition()
            }
        })
        mViewBinding.tvUserAgreement.singleClick {
            ProtocolActivity.start(
                requireContext(), "用户协议",
                "https://portal.example:19000/fileserver/user-agreement/user_agreement.html"
            )
        }
        mViewBinding.tvPrivacyPolicy.singleClick {
            ProtocolActivity.start(
                requireContext(), "隐私政策",
                "https://portal.example:19000/fileserver/user-agreement/app_policy.html"
            )
        }
        mViewBinding.tvSendCode.singleClick {
            // Empty input gets its own message before the format check, so the user sees which of
            // the two problems applies.
            if (mViewBinding.etPhoneNumber.text.isNullOrEmpty()) {
                toast(getString(R.string.please_input_phone_number))
            } else {
                if (!isMobile(mViewBinding.etPhoneNumber.text.toString())) {
                    toast(getString(R.string.please_input_correct_phone_number))
                } else {
                    mViewModel.sendSmsCode(mViewBinding.etPhoneNumber.text.toString())
                }
            }
        }
        mViewBinding.btnLoginRegister.singleClick {
            // The checkbox is read at click time, not during validation, so the button can be
            // enabled while the agreement is unchecked; the host LoginActivity then shows its
            // dialog.
            if (!isAgreePrivacyAgreement()) {
                (activity as LoginActivity).showNotCheckPrivacyAgreementDialog()
            } else {
                mViewModel.login(
                    mViewBinding.etPhoneNumber.text.toString(),
                    mViewBinding.etVerifyCode.text.toString()
                )
            }
        }
    }

    private fun showVerifyCodeError(it: Resource.Error<*>) {
        // Only a ServerException with code USER.0005 or USER.0018 gets the dialog; every other
        // error falls through to the toast branch.
        if (it.throwable is ServerException && (((it.throwable as ServerException).code == "USER.0005") || ((it.throwable as ServerException).code == "USER.0018"))) {
            // The span runs from length-4 to length-2, which covers the two characters "12" before
            // the final space and last character; changing the text shifts what gets coloured.
            val spannableString = SpannableString("您已无法获取验证码 每日最多可获取 12 次")

            // highlight the daily limit number
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_044b9f
                    )
                ),
                spannableString.length - 4, spannableString.length - 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val dialog = CommonDialog.create().setMessage(spannableString)
                .setHasNegativeButton(false).setPositiveText("我知道了")
            dialog.show(childFragmentManager, "verifyCodeDialog")
        } else {
            // A null message makes the elvis operator return from the function, so no toast
            // appears.
            toast(it.throwable?.message ?: return)
        }
    }

    private fun validSendCode() {
        val isPhoneEmpty = mViewBinding.etPhoneNumber.text.isNullOrEmpty()
        val isPhoneCorrect = isMobile(mViewBinding.etPhoneNumber.text.toString())
        // The enabled state and colour change only while the view is clickable; otherwise this
        // method leaves the control exactly as it is.
        if (mViewBinding.tvSendCode.isClickable) {
            if (!isPhoneEmpty && isPhoneCorrect) {
                mViewBinding.tvSendCode.isEnabled = true
                mViewBinding.tvSendCode.setTextColor(
                    ContextCompat.getColor(
                        App.instance, R.color.textHighLight
                    )
                )
            } else {
                mViewBinding.tvSendCode.isEnabled = false
                mViewBinding.tvSendCode.setTextColor(
                    ContextCompat.getColor(
                        App.instance, R.color.textMinor
                    )
                )
            }
        }
    }

    private fun validLoginCondition() {
        val isPhoneEmpty = mViewBinding.etPhoneNumber.text.isNullOrEmpty()
        val isPhoneCorrect = isMobile(mViewBinding.etPhoneNumber.text.toString())
        val isVerifyCodeEmpty = mViewBinding.etVerifyCode.text.isNullOrEmpty()
        // Example: a phone number passing isMobile with an empty code field gives true && true &&
        // false, so the button stays disabled.
        mViewBinding.btnLoginRegister.isEnabled =
            !isPhoneEmpty && isPhoneCorrect && !isVerifyCodeEmpty
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls onFinish directly. Reading the lazy property here builds the timer even if it was
        // never used.
        mCountDownTimer.onFinish()
    }

    override fun isAgreePrivacyAgreement(): Boolean {
        // Agreement state lives only in this checkbox's checked value.
        return mViewBinding.cbReadAndAgree.isChecked
    }

}
