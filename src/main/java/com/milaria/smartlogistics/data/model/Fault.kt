/*
 * Carries one fault record as an immutable value that Android can pass between components inside a
 * Parcel, using code generated by @Parcelize.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable and defaults to null, so any subset of fields can be given, and
 * equality compares all sixteen.
 */
@Parcelize
data class Fault(
    val assemblyManufactor: String? = null,
    val assemblySeries: String? = null,
    val faultCode: String? = null,
    val faultDesc: String? = null,
    val faultReason: String? = null,
    val fmi: String? = null,
    val ftb: String? = null,
    val lastReportTime: Long? = null,
    val levelDesc: String? = null,
    val milLight: String? = null,
    val occurTime: Long? = null,
    val problemParts: String? = null,
    val spn: String? = null,
    val suggestion: String? = null,
    val vin: String? = null,
    val seriesName: String? = null
) : Parcelable
