/*
 * Supplies fixed sample request and response objects for the OTA flow. The task response reads two
 * mutable fields, so setting hasNewVersion or appUpgradeStatus changes every response built later.
 * The times are computed from the current clock on each call.
 */
package com.obmevia.ota.utils

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.controller.UserInfoController
import com.obmevia.framework.util.utilcode.util.DeviceUtils
import com.obmevia.framework.util.utilcode.util.TimeUtils
import com.obmevia.ota.net.request.FeasibilityParam
import com.obmevia.ota.net.response.FeasibilityResponse
import com.obmevia.ota.net.response.LastVersionInfo
import com.obmevia.ota.net.response.NewVersionInfo
import com.obmevia.ota.net.response.TaskResponse

object Mock {


    fun mockFeasibilityParam(): FeasibilityParam {
        // Missing vin or account id becomes an empty string; the device id comes from DeviceUtils.
        return FeasibilityParam(CarInfoController.vin ?: "", 1, "123", UserInfoController.accountId ?: "", DeviceUtils.getUniqueDeviceId(), null)
    }

    fun mockFeasibilityResponse(): FeasibilityResponse {
        return FeasibilityResponse("", 1, "")

    }

    /**
     * These are read at each mockTaskResponse call, not captured once.
     */
    var hasNewVersion = "YES"
    var appUpgradeStatus = 1
    fun mockTaskResponse(): TaskResponse {
        val lastVersionInfo = LastVersionInfo("1.0.2")
        // The download end time is 15 hours from now, formatted by TimeUtils.
        val downloadEndTime = (TimeUtils.millis2String(System.currentTimeMillis() + 1000 * 60 * 60 * 15).toString())
        // This value is in epoch seconds, 17 hours ahead.
        val downloadEndTimestamp = (System.currentTimeMillis() / 1000) + (60 * 60 * 17)
        // The update text is HTML-tagged, with styled spans and line breaks.
        val updateinf = "1.博客<span style='color:#e83c36;'><a>https://blog.example/<a/></span><br/>微信公众号：<span style='color:red'>iOS逆向</span><br/>“订阅”一次 ，享受终身服务的快乐。</br><span style='color:red'>专注<b>《iOS应用逆向与安全</b>》</span>(包括iOS基础)"
        val newVersionInfo = NewVersionInfo(
                "123",
                updatestatus = appUpgradeStatus,
                downloadendtime = downloadEndTime,
                version = "2.0.0",
                updateinf = updateinf,
                remark = "hahahahh哈哈哈",
                downloadTime = "8分钟",
                endtimestamp = downloadEndTimestamp
        )
        return TaskResponse(hasNewVersion, newVersionInfo = newVersionInfo, lastVersionInfo = lastVersionInfo)
    }

    fun mockCondition(): String {
        return "MQTT_RESULT_VALUE.sunroofQry==='0',MQTT_RESULT_VALUE.windowQry==='0'"
    }

}
