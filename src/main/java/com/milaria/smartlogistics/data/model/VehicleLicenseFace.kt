/*
 * Groups the extracted license fields, per-key value entries, a four-corner slice rectangle and
 * integer size, angle and type values into one record.
 */
package com.milaria.smartlogistics.data.model

data class VehicleLicenseFace(
    val algo_version: String,
    val angle: Int,
    val `data`: VehicleLicenseDataX,
    val ftype: Int,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val prism_keyValueInfo: List<VehicleLicensePrismKeyValueInfo>,
    val sliceRect: VehicleLicenseSliceRect,
    val width: Int
)
