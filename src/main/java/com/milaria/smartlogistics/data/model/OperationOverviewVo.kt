package com.milaria.smartlogistics.data.model

import kotlinx.serialization.Serializable

//运营概览
@Serializable
data class OperationOverviewVo(
    val orderCount: OrderCount?,
    val runCount: RunCount?
)
