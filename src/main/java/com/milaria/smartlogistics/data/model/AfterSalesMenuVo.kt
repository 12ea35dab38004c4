/*
 * Describes one after-sales menu configuration entry and flattens it to a Parcel in this order: id
 * flag and value, two strings, sort flag and value, then spareValue.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class AfterSalesMenuVo(
    var id: Int? = null,
    var configtype: String? = null,
    var configvalue: String? = null,
    var sort: Int? = null,
    val spareValue: String? = null
): Parcelable {

    /**
     * Reads in the same order as writeToParcel. Each nullable Int is a flag where 0 means null, so
     * an entry with id null and sort 3 travels as 0, two strings, 1, 3, and then spareValue.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // id is a var, so it is copied to a local before the null check. This lets the compiler
        // smart-cast it and ensures the value written is the one tested.
        val currentId = id
        if (currentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentId)
        }
        writeString(configtype)
        writeString(configvalue)
        // Same flag-then-value encoding as id, using a local copy for the same reason.
        val currentSort = sort
        if (currentSort == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(currentSort)
        }
        writeString(spareValue)
    }

    /**
     * newArray returns an array of nulls that the framework fills when unparcelling arrays.
     */
    companion object CREATOR : Parcelable.Creator<AfterSalesMenuVo> {
        override fun createFromParcel(parcel: Parcel): AfterSalesMenuVo{
            return AfterSalesMenuVo(parcel)
        }
        override fun newArray(size: Int): Array<AfterSalesMenuVo?> {
            return arrayOfNulls(size)
        }
    }

}
