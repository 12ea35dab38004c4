/*
 * Holds one fleet record as a Parcelable immutable value whose properties are all nullable and
 * default to null, so partial data still constructs.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The two time fields are Strings here, not Longs as in Fault.
 */
@Parcelize
data class Fleet(
    val createBy: String? = null,
    val createdTime: String? = null,
    val fleetName: String? = null,
    val id: String? = null,
    val updateBy: String? = null,
    val updatedTime: String? = null,
    val userId: Int? = null
): Parcelable
