package com.milaria.smartlogistics.data.request

//重置密码请求类
data class ResetPasswordReqVo(
    val mobile: String?,//手机号
    val password: String?,//新密码
    val verifyCode: String?,//验证码
)
