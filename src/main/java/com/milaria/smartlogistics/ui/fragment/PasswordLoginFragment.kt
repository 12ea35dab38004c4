/*
 * Phone-and-password login screen shown inside LoginActivity that shares the activity's
 * LoginViewModel. Text watchers on both input fields re-run one check that enables the login
 * button only when the phone passes isMobile and the password is non-empty. Tapping login first
 * reads the agreement checkbox through isAgreePrivacyAgreement. If it is unchecked, the host
 * activity shows its dialog; otherwise the raw field text goes to loginByPassword. Other taps open
 * the agreement pages and the forgot-password screen.
 */
package com.milaria.smartlogistics.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.milaria.smartlogistics.databinding.FragmentPasswordLoginBinding
import com.milaria.smartlogistics.interfaces.IPrivacyAgreementState
import com.milaria.smartlogistics.ui.activity.ForgetPasswordActivity
import com.milaria.smartlogistics.ui.activity.LoginActivity
import com.milaria.smartlogistics.ui.activity.ProtocolActivity
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * @描述 密码登录
 */
@AndroidEntryPoint(BaseFragment::class)
class PasswordLoginFragment : Hilt_PasswordLoginFragment(), IPrivacyAgreementState {


    companion object {
        fun newInstance(): PasswordLoginFragment {
            return PasswordLoginFragment()
        }
    }

    /**
     * Scoped to the host activity, so the instance outlives this fragment and keeps its state
     * across fragment recreation.
     */
    private val mViewModel: LoginViewModel by activityViewModels()

    /**
     * The first access inflates the layout, and every later access returns the same views.
     */
    private val mViewBinding: FragmentPasswordLoginBinding by lazy {
        FragmentPasswordLoginBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Assigning flags replaces every existing paint flag with underline alone, which is why
        // anti-aliasing is switched back on next.
        mViewBinding.tvForgetPasswrod.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mViewBinding.tvForgetPasswrod.paint.isAntiAlias = true

        setClickEvent()

        setObserver()
    }

    private fun setClickEvent() {
        //输入事件
        mViewBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit re-checks the button; until the first edit the button keeps the enabled
            // state set by the layout.
            override fun afterTextChanged(editable: Editable?) {
                validLoginCondition()
            }
        })

        mViewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                validLoginCondition()
            }
        })

        //阅读并同意用户协议
        mViewBinding.tvUserAgreement.singleClick {
            ProtocolActivity.start(requireContext(),"用户协议", "https://files.example:19000/fileserver/user-agreement/user_agreement.html")
        }

        //阅读并同意隐私政策
        mViewBinding.tvPrivacyPolicy.singleClick {
            ProtocolActivity.start(requireContext(),"隐私政策", "https://files.example:19000/fileserver/user-agreement/app_policy.html")
        }

        //登录
        mViewBinding.btnLoginRegister.singleClick {
            // The unchecked branch casts the host, so it requires this fragment to sit inside
            // LoginActivity.
            if (!isAgreePrivacyAgreement())
                (activity as LoginActivity).showNotCheckPrivacyAgreementDialog()
            else
                mViewModel.loginByPassword(mViewBinding.etPhoneNumber.text.toString(), mViewBinding.etPassword.text.toString())
        }

        //忘记密码
        mViewBinding.tvForgetPasswrod.singleClick {
            ForgetPasswordActivity.start(requireContext())
        }

    }

    private fun validLoginCondition() {
        // Null text counts as empty, so an empty phone disables the button whatever the password
        // holds.
        val isPhoneEmpty = mViewBinding.etPhoneNumber.text?.isEmpty() ?: true
        val isPhoneNumber = mViewBinding.etPhoneNumber.text.toString().isMobile()
        val isPasswordEmpty = mViewBinding.etPassword.text?.isEmpty()?:true
        // Example: a phone accepted by isMobile plus password "a" enables the button; deleting
        // that one character disables it again.
        mViewBinding.btnLoginRegister.isEnabled = !isPhoneEmpty && isPhoneNumber && !isPasswordEmpty

    }

    /**
     * Reads the checkbox live, so the answer reflects its state at the moment of the click.
     */
    override fun isAgreePrivacyAgreement(): Boolean {
        return mViewBinding.cbReadAndAgree.isChecked
    }


    private fun setObserver() {

    }
}
