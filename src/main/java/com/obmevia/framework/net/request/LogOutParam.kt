/*
 * Holds the user id and token that logOut unpacks into separate arguments.
 */
package com.obmevia.framework.net.request

import com.obmevia.framework.clean.base.BaseReqParameter

data class LogOutParam(val userId: String, val token: String) : BaseReqParameter()
