/*
 * Every field is mutable and defaults to null, so an instance can start empty.
 */
package com.milaria.smartlogistics.data.request

data class AddVehicleAuthReqVo(
    var id: String? = null,
    var beginTime: Long? = null,
    var endTime: Long? = null,
    var sname: String? = null,
    var susername: String? = null,
    var vin: String? = null
)
