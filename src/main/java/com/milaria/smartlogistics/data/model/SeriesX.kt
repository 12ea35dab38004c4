package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Like Series, with id as a nullable Int.
 */
@Parcelize
data class SeriesX(
    val id: Int?,
    val seriesCode: String?,
    val seriesName: String?,
    val seriesImg: String?
) : Parcelable
