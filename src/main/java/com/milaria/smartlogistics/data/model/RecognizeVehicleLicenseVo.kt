package com.milaria.smartlogistics.data.model

/**
 * 行驶证识别 Response Vo
 */

data class RecognizeVehicleLicenseVo(
    val algo_version: String,
    val data: VehicleLicenseData,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val requestId: String,
    val width: Int
)
