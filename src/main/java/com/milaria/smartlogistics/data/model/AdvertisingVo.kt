/*
 * Holds one advertising entry whose fields are all nullable and flattens it to and from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, the private constructor reads them
 * back in that same order, and CREATOR lets the framework call that constructor.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class AdvertisingVo(
    val createdBy: String? = null,
    val createdTime: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val img: String? = null,
    val publishTime: String? = null,
    val status: String? = null,
    val updatedBy: String? = null,
    val updatedTime: String? = null,
    val url: String? = null
): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, matching the write order. For id, a leading
     * 0 means null; otherwise the next int is the value, so the sequence 1 then 42 gives id 42.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createdBy)
        writeString(createdTime)
        writeString(description)
        // A Parcel has no null marker for Int, so a presence flag is written before the value.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(img)
        writeString(publishTime)
        writeString(status)
        writeString(updatedBy)
        writeString(updatedTime)
        writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds it as the static field it uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AdvertisingVo> {
        override fun createFromParcel(parcel: Parcel): AdvertisingVo{
            return AdvertisingVo(parcel)
        }
        override fun newArray(size: Int): Array<AdvertisingVo?> {
            return arrayOfNulls(size)
        }
    }

}
