package com.milaria.smartlogistics.data.model

/**
 * 机动车发票识别 Response Vo
 */

data class RecognizeCarInvoiceVo(
    val algo_version: String,
    val data: CarInvoiceData,
    val ftype: Int,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val prism_keyValueInfo: List<CarInvoicePrismKeyValueInfo>,
    val requestId: String,
    val sliceRect: CarInvoiceSliceRect,
    val width: Int
)
