package com.milaria.smartlogistics.data.model

/**
 * The vehicle condition screen's content: the header time and its rows in display order.
 */
class TSPVehicleConditionDetailVO {
    var createTime: String? = null
    /**
     * A val: rows are added in place, never replaced.
     */
    val conditions: MutableList<TspVehicleConditionFormatVo> = mutableListOf()
}
