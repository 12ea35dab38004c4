/*
 * Login request data; deviceId must always be passed, while showToast defaults to false.
 */
package com.obmevia.framework.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

data class LoginParam(val userId: String,
                      val showToast: Boolean? = false,
                      val deviceId: String?) : BaseReqParameter()
