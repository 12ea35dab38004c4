/*
 * Holds one model record of eight nullable strings and lets it travel in an Android Parcel, for
 * example inside an Intent or Bundle. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, because a Parcel is read back by position and not by name.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class Model(
    val createBy: String?,
    val createdTime: String?,
    val id: String?,
    val modelCode: String?,
    val modelName: String?,
    val seriesId: String?,
    val updateBy: String?,
    val updatedTime: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a string in constructor order. A null is stored as a null string
     * and comes back as null, so no extra markers are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(modelCode)
        parcel.writeString(modelName)
        parcel.writeString(seriesId)
        parcel.writeString(updateBy)
        parcel.writeString(updatedTime)
    }

    companion object CREATOR : Parcelable.Creator<Model> {
        override fun createFromParcel(parcel: Parcel): Model {
            return Model(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Model?> {
            return arrayOfNulls(size)
        }
    }
}
