package com.milaria.smartlogistics.data.request

/**
 * 编辑车辆车牌号请求参数
 * @param id 车辆ID
 * @param plateNo 车牌号
 */
data class EditVehiclePlateNoReqVo(
    val id: String?,
    val plateNo: String?,
)
