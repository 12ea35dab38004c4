package com.milaria.smartlogistics.data.model

/**
 * 发票切片区域，四个角点的坐标
 */
data class CarInvoiceSliceRect(
	val x0: Int,
	val x1: Int,
	val x2: Int,
	val x3: Int,
	val y0: Int,
	val y1: Int,
	val y2: Int,
	val y3: Int,
)
