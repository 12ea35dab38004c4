/*
 * Runs the login screen. A pager that cannot be swiped holds an SMS page and a password page, and
 * a text button switches between them. The QQ, Weibo and WeChat icons start third-party
 * authorization. QQ and Weibo go through UMShareAPI, which reports to authListener once
 * onActivityResult forwards the result. WeChat sends a SendAuth request directly, and its code
 * comes back as a LoginWexinCode event that onWexinCode feeds into the same listener. The listener
 * builds a ThirdAccountLoginReqVo for LoginViewModel.loginByThird, and the observed LiveData
 * results open the next screen or show an error toast.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.ThirdLoginVo
import com.milaria.smartlogistics.data.request.ThirdAccountLoginReqVo
import com.milaria.smartlogistics.databinding.ActivityLoginBinding
import com.milaria.smartlogistics.enums.ThirdLoginType
import com.milaria.smartlogistics.event.GetUserInfoEvent
import com.milaria.smartlogistics.event.LoginWexinCode
import com.milaria.smartlogistics.interfaces.IPrivacyAgreementState
import com.milaria.smartlogistics.ui.adapter.LoginAdapter
import com.milaria.smartlogistics.ui.fragment.CommonDialog
import com.milaria.smartlogistics.ui.fragment.PasswordLoginFragment
import com.milaria.smartlogistics.ui.fragment.SMSLoginFragment
import com.milaria.smartlogistics.utils.ToastUtils
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

/**
 * 登录页面
 *
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    private val mViewModel: LoginViewModel by viewModels()
    /**
     * Built lazily once, so getContentView and initView hand out the same root view and bindings.
     */
    internal val mViewBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Lazy, so the SDK instance is fetched on first use in authLogin or onActivityResult.
     */
    private val umShareAPI by lazy { UMShareAPI.get(this) }
    /**
     * The order of this list fixes the page index used by the pager, the switch button and
     * authLogin. After a restore the pager keeps the pages it restored, under the tags "f0" and
     * "f1", so those are taken instead of new ones.
     */
    private val fragments by lazy(LazyThreadSafetyMode.NONE) {
        listOf<Fragment>(supportFragmentManager.findFragmentByTag("f0") ?: SMSLoginFragment.newInstance(),
            supportFragmentManager.findFragmentByTag("f1") ?: PasswordLoginFragment.newInstance())
    }
    /**
     * Shares the fragments list with authLogin, so a pager position indexes the same fragment in
     * both places.
     */
    private val loginAdapter by lazy(LazyThreadSafetyMode.NONE) { LoginAdapter(this, fragments) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * The same binding root that initView also passes to setContentView.
     */
    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(mViewBinding.root)

        // With swiping off, the page changes only through tvChangeLoginType, which keeps its label
        // in step with the page.
        mViewBinding.pager.isUserInputEnabled = false
        mViewBinding.pager.adapter = loginAdapter


        setClickEvent()
        setObserve()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the SDK so that authorization started by getPlatformInfo can
        // complete and reach authListener.
        umShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    //设置onClick事件监听
    private fun setClickEvent() {

        mViewBinding.run {
            ivClose.singleClick {
                finish()
            }
            tvChangeLoginType.singleClick {
                // The label always names the mode not shown. On page 0 the pager moves to 1 and
                // the label becomes "验证码登录"; otherwise it goes back to 0 and reads "账号登录".
                if (pager.currentItem == 0) {
                    pager.setCurrentItem(1, false)
                    tvChangeLoginType.text = "验证码登录"
                } else {
                    pager.setCurrentItem(0, false)
                    tvChangeLoginType.text = "账号登录"
                }
            }
            ivLoginQq.singleClick { authLogin(SHARE_MEDIA.QQ) }
            ivLoginSina.singleClick { authLogin(SHARE_MEDIA.SINA) }
            ivLoginWechat.singleClick { authLogin(SHARE_MEDIA.WEIXIN) }
        }


    }

    //设置观察者
    private fun setObserve() {
        mViewModel.run {
            // Both observers follow this activity's lifecycle, so results are delivered only while
            // it is active.
            loginLiveData.observe(this@LoginActivity) { result -> onLoginResult(result) }
            bindDeviceLiveData.observe(this@LoginActivity) { result -> onBindDeviceResult(result) }
        }
    }

    /**
     * Loading and other states fall to the empty else branch.
     */
    private fun onLoginResult(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> {
                //登录成功 跳转到首页 关闭当前界面
                finish()
                // GetUserInfoEvent is posted after the main screen is started, so subscribers can
                // fetch the user's details.
                MainActivity.start(this)
                EventBus.getDefault().post(GetUserInfoEvent())
            }
            is Resource.Error<*> -> {
                //登录失败 提示错误信息
                resource.throwable?.message?.toast()
            }

            else -> {
            }
        }
    }

    private fun onBindDeviceResult(result: Resource<*>) {
        when (result) {
            is Resource.Success<*> -> {
                val vo = result.data as? ThirdLoginVo
                // Opens BindUserActivity only when bindUser is not true, passing thirdType and
                // code. When it is true, nothing else happens here.
                if (vo?.bindUser != true) {
                    //如果账号没有绑定手机号 跳转到绑定手机号界面
                    BindUserActivity.start(
                        this,
                        vo?.thirdType!!,
                        vo!!.code!!
                    )
                }

            }
            is Resource.Error<*> -> {
                // A null throwable or message shows no toast.
                result.throwable?.message?.toast()
            }

            else -> {
            }
        }
    }


    /**
     * Shown when the current login page reports that the agreement is unchecked. The dialog has
     * only a positive button, and its listener adds no action.
     */
    fun showNotCheckPrivacyAgreementDialog() {
        CommonDialog.create()
            .setTitle("温馨提示")
            .setMessage("请阅读以及同意《用户协议》和《隐私政策》")
            .setHasNegativeButton(false)
            .setPositiveText("好的")
            .setPositiveClickListener(object : CommonDialog.ClickEvent {
                override fun onClickEvent() {
                }
            })
            .showNow(supportFragmentManager, "showNeedAgreeDialog")
    }


    internal fun authLogin(media: SHARE_MEDIA) {

        // The index matches fragments because the pager and loginAdapter use the same list.
        val fragment = fragments[mViewBinding.pager.currentItem]
        val subFragment = if (fragment is IPrivacyAgreementState) fragment else null
        // Pages that do not implement IPrivacyAgreementState skip this check and continue to
        // authorization.
        if (subFragment != null && !subFragment.isAgreePrivacyAgreement) {
            showNotCheckPrivacyAgreementDialog()
            return
        }

        if (media == SHARE_MEDIA.WEIXIN) {
            // If WeChat is not installed, the user sees a toast and no request is sent.
            if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showShort("请安装微信应用")
                return
            }
            val req = SendAuth.Req()
            //授权读取用户信息
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
            //自定义信息
            req.state = "none"
            val api = WXAPIFactory.createWXAPI(
                this,
                "YOUR_WECHAT_APP_ID",
                false
            )
            // The result does not come through authListener directly; the code arrives later
            // through onWexinCode.
            api.sendReq(req)
        } else if (umShareAPI.isInstall(this, media)) {
            // Clears any stored authorization first, so getPlatformInfo asks the user again
            // instead of reusing an old grant.
            umShareAPI.deleteOauth(this, media, null)
            umShareAPI.getPlatformInfo(this, media, authListener)
        } else {
            ToastUtils.showShort(R.string.the_app_is_not_install)
        }
    }

    //创建多功能第三方授权登录监听器，根据返回的数据进行登录处理
    private val authListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        // The key read from data depends on the platform: "code" for WeChat, "accessToken" for
        // Weibo and QQ. A missing key leaves code null.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            //授权成功
            val thirdAccountLoginReqVo = ThirdAccountLoginReqVo()

            // Any other platform returns before loginByThird, so no login request is made.
            when (platform) {
                // platform 授权的平台, action授权动作, data授权数据
                SHARE_MEDIA.WEIXIN -> {
                    thirdAccountLoginReqVo.code = data["code"]
                    thirdAccountLoginReqVo.thirdType = ThirdLoginType.WEIXIN.name
                }
                SHARE_MEDIA.SINA -> {
                    thirdAccountLoginReqVo.code = data["accessToken"]
                    thirdAccountLoginReqVo.thirdType = ThirdLoginType.WEIBO.name
                }
                SHARE_MEDIA.QQ -> {
                    thirdAccountLoginReqVo.code = data["accessToken"]
                    thirdAccountLoginReqVo.thirdType = ThirdLoginType.QQ.name
                }
                else -> return
            }

            // The outcome reaches this screen only through the LiveData observed in setObserve.
            mViewModel.loginByThird(thirdAccountLoginReqVo)

        }

        // An error with no localized message shows no toast.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            //授权失败
            t.localizedMessage?.toast()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            //授权取消
        }
    }

    /**
     * Runs for LoginWexinCode events posted on EventBus once this object is registered as a
     * subscriber.
     */
    @Subscribe
    fun onWexinCode(event: LoginWexinCode) {
        // Puts the code under "code", the key the WEIXIN branch of onComplete reads. onComplete
        // ignores the action value of 0.
        val map = HashMap<String, String>()
        map["code"] = event.code
        authListener.onComplete(
            SHARE_MEDIA.WEIXIN,
            0,
            map
        )
    }
}
