/*
 * Carries a driving-behaviour summary (speed, time span, mileage, oil figures) with every field
 * nullable, and flattens it into an Android Parcel so it can travel between components.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so reordering one side without the other shifts every later value.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 行驶行为概览数据
 *
 * @property avgSpeed 平均速度
 * @property beginTime 开始时间
 * @property endTime 结束时间
 * @property mileage 里程
 * @property oil 油耗
 * @property oilPer 单位油耗
 * @property olineTime 在线时间
 * @property total 合计
 */
data class DrivingBehaviorOverviewVo(
    val avgSpeed: String? = null,
    val beginTime: Long? = null,
    val endTime: Long? = null,
    val mileage: String? = null,
    val oil: String? = null,
    val oilPer: String? = null,
    val olineTime: String? = null,
    val total: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingBehaviorOverviewVo> =
            object : Parcelable.Creator<DrivingBehaviorOverviewVo> {
                // Nullable Long values are preceded by a presence flag (0 = null)
                override fun createFromParcel(parcel: Parcel) = DrivingBehaviorOverviewVo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<DrivingBehaviorOverviewVo>(size)
            }
    }

    /**
     * Strings are written as-is, with null allowed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avgSpeed)
        // A null beginTime writes only 0; a value of 5000 writes 1, then 5000.
        if (beginTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(beginTime)
        }
        if (endTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(mileage)
        parcel.writeString(oil)
        parcel.writeString(oilPer)
        parcel.writeString(olineTime)
        parcel.writeString(total)
    }

    /**
     * 0 declares no file descriptors in the parcelled contents.
     */
    override fun describeContents() = 0
}
