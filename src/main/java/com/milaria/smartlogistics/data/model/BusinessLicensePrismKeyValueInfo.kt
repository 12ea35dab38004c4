package com.milaria.smartlogistics.data.model

/**
 * 营业执照PrismKeyValue识别信息
 */
data class BusinessLicensePrismKeyValueInfo(
    val key: String,                              // Key部分名
    val keyProb: Int,                            // Key部分置信度
    val value: String,                           // Value部分值
    val valuePos: List<BusinessLicenseValuePo>,         // Value位置信息
    val valueProb: Int                           // Value部分置信度
)
