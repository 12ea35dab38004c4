/*
 * Business license recognition result holding extracted data, codes, figures, key-value entries, a
 * slice rectangle, and both current and original sizes; every field is non-null and must be
 * supplied.
 */
package com.milaria.smartlogistics.data.model

data class RecognizeBusinessLicenseVo(
    val algo_version: String,
    val codes: List<Code>,
    val data: BusinessLicenseData,
    val figure: List<Figure>,
    val ftype: Int,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val prism_keyValueInfo: List<BusinessLicensePrismKeyValueInfo>,
    val requestId: String,
    val sliceRect: BusinessLicenseSliceRect,
    val width: Int
)
