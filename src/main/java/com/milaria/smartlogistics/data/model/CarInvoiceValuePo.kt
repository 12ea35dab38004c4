package com.milaria.smartlogistics.data.model

/**
 * A position in the recognised image.
 */
data class CarInvoiceValuePo(
    val x: Int,
    val y: Int
)
