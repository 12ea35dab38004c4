/*
 * Builds push-binding data; only clientId is required, and brand and OS version default from
 * android.os.Build.
 */
package com.milaria.smartlogistics.data.request

import android.os.Build

data class BindPushReqVo(
    val appId: String = "DFAC_ECAR",
    val clientBrand: String? = Build.BRAND,
    val clientId: String,
    val clientOs: String? = "ANDROID",
    val deviceType: String = "ANDROID",
    val osVersion: String = Build.VERSION.RELEASE,
    val pushKey: String = "YOUR_PUSH_KEY"
)
