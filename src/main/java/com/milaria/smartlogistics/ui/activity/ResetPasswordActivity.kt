/*
 * Lets a user reset a password by phone number: the send-code button is enabled only while the
 * phone field holds a mobile number, a tap asks the view model to send an SMS code, and a Success
 * result starts a countdown on that button. Submit sends all four fields to the view model. On
 * success the activity clears view model data, posts a LogoutEvent, pops SettingActivity and
 * finishes. Both requests report back through LiveData observed in initView, and errors show as
 * toasts.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.popActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.ActivityResetPasswordBinding
import com.milaria.smartlogistics.event.LogoutEvent
import com.milaria.smartlogistics.ui.widget.MCountDownTimer
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.ResetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ResetPasswordActivity::class.java))
        }
    }

    private val mViewModel: ResetPasswordViewModel by viewModels()

    /**
     * The binding is inflated on first access, which happens when getContentView supplies the root
     * view.
     */
    private val mViewBinding by lazy {
        ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        //初始化-------------------------------------------
        mViewBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the send-code button always follows the current phone
                // text.
                validSendCode()
            }

        })
        //事件处理-------------------------------------------
        setClickEvent()
        //变量观察-------------------------------------------
        setObserver()
    }

    private fun setObserver(){
        mViewModel.sendCodeLiveData.observe(this) {
            if (it is Resource.Success)
                // The countdown starts only once the send request resolves to Success, not when
                // the button is tapped.
                mCountDownTimer.start()
            else if (it is Resource.Error)
                // If the error has no throwable or no message, nothing is shown.
                it.throwable?.message?.let { it1 -> toast(it1) }
        }
        mViewModel.forgetPasswordLiveData.observe(this) {
            if (it is Resource.Success) {
                // The view model data is cleared first, then the logout event is posted, and only
                // then is SettingActivity popped and this screen closed.
                mViewModel.clearData()
                EventBus.getDefault().post(LogoutEvent())
                popActivity(SettingActivity::class.java)
                finish()
            } else if (it is Resource.Error) {
                it.throwable?.message?.let { it1 -> toast(it1) }
            }
        }
    }

    /**
     * @Description 数据验证
     */
    private fun validSendCode(){
        // A null text counts as empty, so the button stays disabled.
        val isEmpty = mViewBinding.etPhoneNumber.text?.isEmpty() ?: true
        val isMobile = mViewBinding.etPhoneNumber.text.toString().isMobile()

        // While tvSendCode is not clickable, a text change leaves its enabled state and colour as
        // they are.
        if (mViewBinding.tvSendCode.isClickable) {
            if (!isEmpty && isMobile) {
                mViewBinding.tvSendCode.isEnabled = true
                mViewBinding.tvSendCode.setTextColor(ContextCompat.getColor(App.instance, R.color.textHighLight))
            } else {
                mViewBinding.tvSendCode.isEnabled = false
                mViewBinding.tvSendCode.setTextColor(ContextCompat.getColor(App.instance, R.color.textMinor))
            }
        }
    }

    /**
     * @Description 点击事件
     */
    private fun setClickEvent(){
        //发送验证码
        mViewBinding.tvSendCode.singleClick {
            // This passes the raw field text, and the activity does no further check before
            // sending.
            mViewModel.sendSmsCode(mViewBinding.etPhoneNumber.text.toString())
        }
        //提交
        mViewBinding.btnSubmit.singleClick {
            // The fields are passed in this order as raw strings, and the activity does not itself
            // compare the two passwords.
            mViewModel.forgetPassword(
                mViewBinding.etPhoneNumber.text.toString(),
                mViewBinding.etVerifyCode.text.toString(),
                mViewBinding.etPassword.text.toString(),
                mViewBinding.etConfirmPassword.text.toString()
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy timer here creates it if no code was ever sent.
        mCountDownTimer.onFinish()
    }

    private val mCountDownTimer by lazy {
        // 60000 ms in total with 1000 ms ticks gives 60 ticks on tvSendCode.
        MCountDownTimer(mViewBinding.tvSendCode, 60000, 1000)
    }
}
