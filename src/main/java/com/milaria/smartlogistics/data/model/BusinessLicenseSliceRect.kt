package com.milaria.smartlogistics.data.model

/**
 * 营业执照SliceRect矩形信息
 */
data class BusinessLicenseSliceRect(
    val x0: Int,
    val x1: Int,
    val x2: Int,
    val x3: Int,
    val y0: Int,
    val y1: Int,
    val y2: Int,
    val y3: Int
)
