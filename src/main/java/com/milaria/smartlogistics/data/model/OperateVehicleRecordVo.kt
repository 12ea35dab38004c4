package com.milaria.smartlogistics.data.model

//操作车辆记录
data class OperateVehicleRecordVo(
    //操作参数
    val commandParam: String?,
    //操作类型名称
    val commandType: String?,
    //操作内容
    val context: String?,
    //操作标识
    val id: String?,
    //操作时间
    val time: String?,
    //操作人id
    val userId: String?,
    //操作人名称
    val userName: String?,
    //到手车标识叉车
    val vin: String?
)
