/*
 * Carries a record with two Long timestamps, a Boolean flag and twelve strings across Android
 * Parcels; writeToParcel and the Parcel constructor, reached via CREATOR, must list the fields in
 * the same order or every later read is misaligned.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleAuthDetailVo(
    val beginTime: Long? = null,
    val createBy: String? = null,
    val createdTime: String? = null,
    val deleted: Boolean? = null,
    val endTime: Long? = null,
    val id: String? = null,
    val puserId: String? = null,
    val sname: String? = null,
    val status: String? = null,
    val suserId: String? = null,
    val updateBy: String? = null,
    val updatedTime: String? = null,
    val vin: String? = null,
    val plateNo: String? = null,
    val mobile: String? = null,
) : Parcelable {
    /**
     * The reading order is beginTime, createBy, createdTime, deleted, endTime, then the ten
     * remaining strings in declaration order; every argument is passed, so the defaults never
     * apply here.
     */
    constructor(parcel: Parcel) : this(
        // nullable primitives are preceded by a presence flag
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (beginTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(beginTime)
        }
        // writeString can write null itself, so strings need no separate presence flag.
        parcel.writeString(createBy)
        parcel.writeString(createdTime)
        // For example, false writes 1 then 0, true writes 1 then 1, and null writes a single 0.
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted) 1 else 0)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(id)
        parcel.writeString(puserId)
        parcel.writeString(sname)
        parcel.writeString(status)
        parcel.writeString(suserId)
        parcel.writeString(updateBy)
        parcel.writeString(updatedTime)
        parcel.writeString(vin)
        parcel.writeString(plateNo)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name to rebuild instances; newArray returns an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<VehicleAuthDetailVo> {
        override fun createFromParcel(parcel: Parcel): VehicleAuthDetailVo {
            return VehicleAuthDetailVo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleAuthDetailVo?> {
            return arrayOfNulls(size)
        }
    }
}
