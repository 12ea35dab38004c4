package com.milaria.smartlogistics.data.model

/**
 * 身份证识别结果
 */
data class IdCardData(
    val face: IdCardFace
)
