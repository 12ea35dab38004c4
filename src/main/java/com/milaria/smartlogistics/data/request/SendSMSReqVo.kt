/*
 * Carries a mobile number and an SMS type, both nullable and null by default.
 */
package com.milaria.smartlogistics.data.request

data class SendSMSReqVo(
    //手机号
    var mobile: String? = null,
    //短信类型
    var type: String? = null
)
