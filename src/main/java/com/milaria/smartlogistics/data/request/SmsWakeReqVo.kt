/*
 * Holds a single nullable number field, msisdn, which defaults to null.
 */
package com.milaria.smartlogistics.data.request

data class SmsWakeReqVo(
    // 唤醒手机号
    var msisdn: String? = null
)
