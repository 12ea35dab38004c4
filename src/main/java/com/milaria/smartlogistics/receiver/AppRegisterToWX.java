/*
 * Registers an app id with IWXAPI each time this receiver gets a broadcast, ignoring what the
 * intent carries.
 */
package com.milaria.smartlogistics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegisterToWX extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A new IWXAPI is created per broadcast. Its app id is left null here and set through
        // registerApp instead, with signature checking off.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
