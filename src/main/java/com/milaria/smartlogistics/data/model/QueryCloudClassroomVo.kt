/*
 * Nullable cloud classroom query filters; every field defaults to null, and paging values are held
 * as strings.
 */
package com.milaria.smartlogistics.data.model

data class QueryCloudClassroomVo(
    var classroomName: String? = null,
    var coursewareType: String?= null,
    var pageNo: String ?= null,
    var pageSize: String?= null,
    var status:String?=null
) {
}
