/*
 * Pairs a mobile number with its verifyCode; either may be null.
 */
package com.milaria.smartlogistics.data.request

data class ChangeMobileReqVo(
  var mobile:String?,
  var verifyCode:String?
)
