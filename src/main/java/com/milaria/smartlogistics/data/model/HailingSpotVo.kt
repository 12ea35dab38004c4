/*
 * Holds a pickup spot's heading and coordinates, each of which may be null, and carries it through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order (heading, lat, lng) with the same presence flag before each value.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 上车点
 *
 * @property heading 朝向
 * @property lat 纬度
 * @property lng 经度
 */
data class HailingSpotVo(
    val heading: Int?,
    val lat: Double?,
    val lng: Double?
) : Parcelable {

    // 每个可空字段先写一个标记（0 为 null，1 为有值），再写值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (heading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heading)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HailingSpotVo> {
        override fun createFromParcel(parcel: Parcel): HailingSpotVo {
            // Arguments are evaluated left to right, so the reads match the write order. For
            // example, heading 90, lat null, lng 1.5 is written as 1, 90, 0, 1, 1.5 and rebuilt
            // unchanged.
            return HailingSpotVo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        /**
         * Gives the Parcelable framework an all-null array of the requested size for unparcelling
         * arrays.
         */
        override fun newArray(size: Int): Array<HailingSpotVo?> {
            return arrayOfNulls(size)
        }
    }
}
