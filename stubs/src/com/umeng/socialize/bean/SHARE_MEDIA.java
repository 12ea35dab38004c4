/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SHARE_MEDIA (Umeng is not served here).
 * The sign-in platforms the code offers, each with the package name of its app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    WEIXIN("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The package of the platform's app, which signs the user in. */
    public String getAppPackage() {
        return appPackage;
    }
}
