/*
 * Holds nullable paging values and a startTime–endTime range as Long values.
 */
package com.milaria.smartlogistics.data.request

data class CallVehicleRecordReqVo(
    val pageIndex:Int?=null,
    val pageSize:Int?=null,
    val endTime:Long?=null,
    val startTime:Long?=null
)
