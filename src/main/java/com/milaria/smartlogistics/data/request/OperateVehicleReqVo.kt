package com.milaria.smartlogistics.data.request

/**
 *  注意以下参数都是可缺省参数
 *      ——> vin  VIN String
 *      ——> pt: String
 */
data class OperateVehicleReqVo(
    val vin: String? = null,
    val pt: String? = null,
)
