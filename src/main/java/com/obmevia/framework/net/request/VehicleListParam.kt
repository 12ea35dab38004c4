package com.obmevia.framework.net.request

import com.obmevia.framework.clean.base.BaseReqParameter
import com.obmevia.framework.controller.UserInfoController

// Defaults to the account id of the current user.
data class VehicleListParam(var accountId: String? = UserInfoController.accountId) : BaseReqParameter()
