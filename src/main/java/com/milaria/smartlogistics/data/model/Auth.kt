/*
 * Holds nullable fields linking two user ids to a vin, with begin and end times, status, deleted
 * flag and audit stamps; @Parcelize lets it travel between Android components.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Auth(
    val beginTime: String?,
    val createBy: String?,
    val createdTime: String?,
    val deleted: Boolean?,
    val endTime: String?,
    val id: String?,
    val puserId: String?,
    val sname: String?,
    val status: String?,
    val suserId: String?,
    val updateBy: String?,
    val updatedTime: String?,
    val vin: String?
) :Parcelable
