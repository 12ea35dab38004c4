package com.milaria.smartlogistics.data.request

//获取动态报警请求类
data class VehicleAlarmReqVo(
    val pageIndex: Int? = 1,//当前页
    val pageSize: Int? = 1,//数据条数
    val vin: String? = null,//车辆唯一id
    val endTime: String? = null,//结束时间
    val startTime: String? = null,//开始时间
)
