/*
 * Immutable record that groups version, angle and size integers with a nested IdCardDataX, an
 * IdCardPrismKeyValueInfo list and an IdCardSliceRect.
 */
package com.milaria.smartlogistics.data.model

data class IdCardFace(
    val algo_version: String,
    val angle: Int,
    val `data`: IdCardDataX,
    val ftype: Int,
    val height: Int,
    val orgHeight: Int,
    val orgWidth: Int,
    val prism_keyValueInfo: List<IdCardPrismKeyValueInfo>,
    val sliceRect: IdCardSliceRect,
    val width: Int
)
