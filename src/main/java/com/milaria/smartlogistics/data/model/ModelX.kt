/*
 * Carries the same model record as Model, but with id and seriesId as nullable Ints, and
 * serializes it to a Parcel. A plain parcel int cannot hold null, so each nullable Int is preceded
 * by a marker. createFromParcel must then read the fields in exactly the order writeToParcel wrote
 * them.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class ModelX(
    val createBy: String?,
    val createdTime: String?,
    val id: Int?,
    val modelCode: String?,
    val modelName: String?,
    val seriesId: Int?,
    val updateBy: String?,
    val updatedTime: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createdTime)
        // Nullable ints are written as a presence flag (0/1) followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(modelCode)
        parcel.writeString(modelName)
        if (seriesId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seriesId!!)
        }
        parcel.writeString(updateBy)
        parcel.writeString(updatedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelX> {
        override fun createFromParcel(parcel: Parcel): ModelX {
            // Each Int field reads its marker first: 0 gives null and reads nothing more, while
            // any other value reads the next int. For id = 7 the stream holds 1 then 7, which
            // reads back as 7.
            return ModelX(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModelX?> {
            return arrayOfNulls(size)
        }
    }
}
