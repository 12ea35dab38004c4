/*
 * Holds one dictionary entry (type, key, value) that can be passed in an Android Parcel.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from these constructor properties.
 */
@Parcelize
data class VehicleUseVo(
    var id: Int? = null,//字典id
    var configtype: String? = "",//类型
    var configkey: String? = "",//键
    var configvalue: String? = ""//值
) : Parcelable
