package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

/**
 * 运营统计数据
 */

@Serializable
data class RunCount(
    val dayCount: Int?,
    val mileSum: Double?
)
