package com.milaria.smartlogistics.data.model

/**
 * OTA升级进度
 */
data class OTAUpgradeScheduleVo (
    val reason: String?=null,
    val state: String?=null,
    val type: String?=null,
    val vin: String?=null
)
