/*
 * Lets the user set or change a PIN after SMS verification. The hasPIN flag from the launching
 * intent picks the title and success text, and the inputs and buttons are wired to
 * PINSetViewModel. The screen reacts to the view model's two LiveData results: a sent code starts
 * a countdown, a PIN result either closes the screen or toasts the error message.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.databinding.ActivityPinsetBinding
import com.milaria.smartlogistics.ui.widget.MCountDownTimer
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.PINSetViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class PINSetActivity : Hilt_PINSetActivity() {

    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPinsetBinding.inflate(layoutInflater)
    }

    private val mViewModel: PINSetViewModel by viewModels()

    /**
     * Defaults to true when the extra is absent, although start() always writes it.
     */
    private val hasPIN: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(KEY_HAS_PIN, true)
    }

    companion object {
        private const val KEY_HAS_PIN = "hasPIN"

        @JvmStatic
        fun start(context: Context, hasPIN: Boolean? = false) {
            val starter = Intent(context, PINSetActivity::class.java)
                .putExtra(KEY_HAS_PIN, hasPIN ?: false)
            context.startActivity(starter)
        }
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (hasPIN) {
            mViewBinding.titleView.setTitle("修改PIN码")
        } else {
            mViewBinding.titleView.setTitle("设置PIN码")
        }
        mViewBinding.tvCurrentMobile.text = "当前绑定手机为 ${mViewModel.getMobile()}"


        // singleClick wraps the handler, so rapid taps go through that helper before a code is
        // requested.
        mViewBinding.tvGetVerifyCode.singleClick {
            mViewModel.sendSmsCode()
        }

        mViewBinding.etVerifyCode.doAfterTextChanged {
            verifyBtnEnable()
        }
        mViewBinding.etPin.doAfterTextChanged {
            verifyBtnEnable()
        }
        mViewBinding.etPinConfirm.doAfterTextChanged {
            verifyBtnEnable()
        }

        // Values are trimmed before the call, so whitespace-only fields can enable the button yet
        // reach setPIN as empty strings; matching and validation are left to the view model.
        mViewBinding.btnSubmit.singleClick {
            val verifyCode = mViewBinding.etVerifyCode.text.toString().trim()
            val pin = mViewBinding.etPin.text.toString().trim()
            val pinConfirm = mViewBinding.etPinConfirm.text.toString().trim()

            mViewModel.setPIN(pin, pinConfirm, verifyCode)
        }

        mViewModel.sendCodeLiveData.observe(this) { res ->
            when (res) {
                is Resource.Success -> {
                    // Starts at the first successful send, once the binding exists.
                    mCountDownTimer.start()
                }
                is Resource.Error -> {
                    res.throwable?.message?.let { toast(it) }
                }
                else -> Unit
            }
        }

        mViewModel.pinSetLiveData.observe(this) { res ->
            when (res) {
                is Resource.Error -> {
                    // Errors without a message show nothing, and the inputs stay as typed.
                    res.throwable?.message?.let { toast(it) }
                }
                is Resource.Success -> {
                    if (hasPIN) {
                        toast("修改PIN码成功")
                    } else {
                        toast("设置PIN码成功")
                    }
                    this.finish()
                }
                else -> Unit
            }
        }
    }

    private val mCountDownTimer by lazy {
        // Counts down 60 000 ms in 1000 ms ticks on the get-code view.
        MCountDownTimer(mViewBinding.tvGetVerifyCode, 60 * 1000, 1000)
    }

    private fun verifyBtnEnable() {
        // Checks raw text, so spaces count as content; e.g. code "123456", PIN "1234" and an empty
        // confirm field leave the button disabled.
        val verifyCodeEmpty = mViewBinding.etVerifyCode.text.isNullOrEmpty()
        val pinEmpty = mViewBinding.etPin.text.isNullOrEmpty()
        val pinConfirmEmpty = mViewBinding.etPinConfirm.text.isNullOrEmpty()

        mViewBinding.btnSubmit.isEnabled = !verifyCodeEmpty && !pinEmpty && !pinConfirmEmpty
    }

}
