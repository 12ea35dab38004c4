/*
 * One screen runs two flows picked by the "type" extra: changing the bound phone number (0) or
 * deleting the account (1). initView sets the header text for the mode and wires the get-code and
 * submit buttons to the view model. It then observes three LiveData results: a sent code starts a
 * 60-second countdown, a changed number opens login, and a deleted account posts a LogoutEvent and
 * opens main. Any error shows its throwable message as a toast. In delete mode both buttons first
 * require the typed number to equal the stored user phone.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.databinding.ActivityChangeMobileBinding
import com.milaria.smartlogistics.event.LogoutEvent
import com.milaria.smartlogistics.ui.widget.MCountDownTimer
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.ChangeMobileViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class ChangeMobileActivity : Hilt_ChangeMobileActivity() {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * @param type 0:修改手机号；1:注销账号
         */
        @JvmStatic
        fun start(context: Context, type: Int) {
            // Opening the screen through start is what sets the mode extra; if it is missing, the
            // mode reads as 0.
            val starter = Intent(context, ChangeMobileActivity::class.java)
                .putExtra(KEY_TYPE, type)
            context.startActivity(starter)
        }
    }

    internal val mViewModel: ChangeMobileViewModel by viewModels()

    internal val mViewBinding by lazy {
        ActivityChangeMobileBinding.inflate(layoutInflater)
    }

    private val mCountDownTimer by lazy {
        // 60000 ms in total with 1000 ms ticks gives 60 ticks on the get-code text before it
        // finishes.
        MCountDownTimer(mViewBinding.tvGetVerifyCode, 60000, 1000)
    }

    //0:修改手机号; 1:注销账号
    internal val type : Int by lazy {
        // Read once on first access, so the mode stays fixed for the life of the activity.
        intent.getIntExtra(KEY_TYPE, 0)
    }

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        if(type == 0) {
            mViewBinding.tvCurrentMobile.text = "当前绑定手机号为 ${mViewModel.getMobile()}"
        } else {
            mViewBinding.titleView.setTitle("注销账号")
            mViewBinding.tvCurrentMobile.text = "注销账号时,请输入该账号注册的手机号获取验证码"
        }
        mViewBinding.tvGetVerifyCode.singleClick {
            val mobile = mViewBinding.etMobile.text.toString().trim()
            if (type == 0) {
                mViewModel.sendSmsCode(mobile, type)
            } else {
                // The trimmed input must match the stored phone exactly as a string, so a number
                // typed with other formatting is refused with a toast.
                if (mobile == DataStoreHelper.getUserPhone()) mViewModel.sendSmsCode(mobile, type)
                else toast("请输入该账号注册手机号")
            }
        }

        // Both fields feed the same check, so the submit button updates after each edit of either
        // one.
        mViewBinding.etMobile.doAfterTextChanged {
            verifyBtnEnable()
        }

        mViewBinding.etVerifyCode.doAfterTextChanged {
            verifyBtnEnable()
        }

        mViewBinding.btnSubmit.singleClick {
            val mobile = mViewBinding.etMobile.text.toString().trim()
            val verifyCode = mViewBinding.etVerifyCode.text.toString().trim()
            if (type == 0) {
                mViewModel.changeUserMobile(
                    mobile = mobile,
                    code = verifyCode
                )
            } else {
                // The number is checked again at submit because it may have been edited after the
                // code was sent.
                if (mobile == DataStoreHelper.getUserPhone()) {
                    mViewModel.cancelAnAccount(mobile, verifyCode)
                } else {
                    toast("请输入该账号注册手机号")
                }
            }
        }

        //获取验证码
        mViewModel.sendCodeLiveData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    // The countdown starts only after the server accepts the send, not on the
                    // click itself.
                    mCountDownTimer.start()
                }
                is Resource.Error -> {
                    response.throwable?.message?.let {
                        toast(it)
                    }
                }
                else -> {}
            }
        }

        //修改手机号
        mViewModel.changeMobileLiveData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    LoginActivity.start(this)
                }
                is Resource.Error -> {
                    response.throwable?.message?.let {
                        toast(it)
                    }
                }
                else -> {}
            }
        }

        //注销账号
        mViewModel.cancelAnAccountLiveData.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    //退出登录
                    EventBus.getDefault().post(LogoutEvent())
                    // The logout event is posted before main opens, so its subscribers see it
                    // first.
                    MainActivity.start(this)
                }
                is Resource.Error -> {
                    response.throwable?.message?.let {
                        toast(it)
                    }
                }
                else -> {}
            }
        }


    }



    /*
    * 校验按钮是否可点击
    * */
    private fun verifyBtnEnable() {
        // This checks the raw text, not the trimmed text, so spaces alone count as input.
        val mobileEnable = !(mViewBinding.etMobile.text.isNullOrEmpty())
        val codeEnable = !(mViewBinding.etVerifyCode.text.isNullOrEmpty())

        mViewBinding.btnSubmit.isEnabled = mobileEnable && codeEnable
    }

    override fun onDestroy() {
        // Reading the lazy timer here creates it even if no code was ever requested.
        mCountDownTimer.onFinish()
        super.onDestroy()
    }

}
