package com.milaria.smartlogistics.data.request

import com.milaria.smartlogistics.utils.getBrand
import com.milaria.smartlogistics.utils.getDeviceName

/**
 * 登录请求对象
 * id 缺省
 */
data class LoginReqVo(
    var deviceId: String? = null,
    var deviceModel: String? = getBrand(),
    var deviceName: String? = getDeviceName(),
    var mobile: String? = null,
    var verifyCode: String? = null,
    var password: String? = null,
) {
}
