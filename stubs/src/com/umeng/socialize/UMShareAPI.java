/*
 * Stand-in for Umeng social's com.umeng.socialize.UMShareAPI (Umeng is not served here).
 * Sign-in through QQ/Weibo/WeChat needs the platform's app and Umeng's service; neither exists here.
 * isInstall asks the PackageManager whether the platform's app is installed. getPlatformInfo never
 * signs anyone in by itself: without the app it reports onError, and with the app installed it also
 * reports onError, since this build carries no Umeng SDK to hand the request to the app.
 * deleteOauth forgets nothing (nothing is kept) and reports onComplete with an empty map.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UMShareAPI(app != null ? app : context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Context c = activity != null ? activity : context;
        try {
            c.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) listener.onComplete(platform, ACTION_DELETE, Collections.emptyMap());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        String reason = isInstall(activity, platform)
                ? "sign-in with " + platform + " is not available in this build"
                : platform + " app is not installed";
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(reason));
    }

    /** No sign-in is ever in progress here, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
