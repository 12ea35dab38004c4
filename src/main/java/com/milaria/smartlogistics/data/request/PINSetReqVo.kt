package com.milaria.smartlogistics.data.request

/**
 * Sets the PIN; code is the SMS verification code of type PIN_SET.
 */
data class PINSetReqVo(
    //pin码
    var pin: String? = null,
    //短信验证码
    var verifyCode: String? = null
)
