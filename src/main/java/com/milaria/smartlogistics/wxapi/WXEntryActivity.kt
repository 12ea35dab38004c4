/*
 * Receives WeChat's callback intents, hands them to the WeChat SDK and closes at once without
 * showing any UI. Only a successful SendAuth response goes further, posted on the default EventBus
 * as LoginWexinCode. Cancelled, denied or other responses post nothing.
 */
package com.milaria.smartlogistics.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.milaria.smartlogistics.event.LoginWexinCode
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调页: WeChat opens it with the authorization result; a granted auth posts its code as
 * LoginWexinCode (LoginActivity.onWexinCode), then the page closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A null code also posts nothing, so listeners only ever receive non-null codes.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            resp.code?.let { EventBus.getDefault().post(LoginWexinCode(it)) }
        }
    }
}
