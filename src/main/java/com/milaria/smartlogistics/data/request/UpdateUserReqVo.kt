/*
 * Carries only a nullable nickName, which is null unless supplied.
 */
package com.milaria.smartlogistics.data.request

data class UpdateUserReqVo(
    // 昵称
    var nickName: String? = null
)
