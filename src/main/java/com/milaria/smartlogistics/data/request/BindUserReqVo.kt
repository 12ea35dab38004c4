/*
 * Request body for binding a user by code, mobile and verifyCode, plus device details.
 */
package com.milaria.smartlogistics.data.request

import com.milaria.smartlogistics.utils.getBrand
import com.milaria.smartlogistics.utils.getDeviceName

/**
 * deviceModel and deviceName call getBrand() and getDeviceName() afresh whenever an instance is
 * built without them.
 */
data class BindUserReqVo(
    var code :String?=null,
    var deviceId:String?=null,
    var deviceModel:String?= getBrand(),
    var deviceName:String ?= getDeviceName(),
    var mobile:String?=null,
    var thirdType:String?=null,
    var verifyCode:String?=null
)
