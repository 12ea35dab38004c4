package com.milaria.smartlogistics.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlarmInfo(
    val name: String?,
    val value: Int? // 1-报警 其他 正常
) :Parcelable{
    /**
     * Only a value of exactly 1 counts as an alarm; null or any other number reads as normal.
     */
    fun isAbnormal(): Boolean {
        //1-报警 其他 正常
        return value != null && value == 1
    }
}
