/*
 * Parcelable car-series record whose four nullable strings are written and read by hand in one
 * fixed order.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 车系
 */
data class Series(
    val id: String?,
    val seriesCode: String?,
    val seriesName: String?,
    val seriesImg: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or the fields swap
     * places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(seriesCode)
        parcel.writeString(seriesName)
        parcel.writeString(seriesImg)
    }

    /**
     * Named CREATOR so that the class gets the static CREATOR field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }
}
