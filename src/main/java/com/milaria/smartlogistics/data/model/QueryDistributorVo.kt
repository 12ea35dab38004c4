/*
 * Nullable distributor query filters with a time range and integer paging; all fields default to
 * null except type, which defaults to 1.
 */
package com.milaria.smartlogistics.data.model

data class QueryDistributorVo(
    var city: String? = null,
    var distributorName: String? = null,
    var endTime: String? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null,
    var province: String? = null,
    var startTime: String? = null,
    var type: Int? = 1
) {
}
