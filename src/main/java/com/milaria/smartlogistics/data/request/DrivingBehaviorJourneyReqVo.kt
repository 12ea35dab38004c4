/*
 * Requests one vin and timeType, defaulting to page 1 of 10 items.
 */
package com.milaria.smartlogistics.data.request

data class DrivingBehaviorJourneyReqVo(
    var pageIndex:Int = 1,
    var pageSize: Int = 10,
    var timeType: String,
    var vin: String
)
