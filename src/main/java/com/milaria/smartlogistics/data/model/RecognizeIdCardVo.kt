package com.milaria.smartlogistics.data.model

/**
 * 身份证识别 Response Vo
 */

data class RecognizeIdCardVo(
    val algo_version: String,
    val data: IdCardData,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val width: Int
)
