/*
 * Describes one OTA task record of nine optional strings and lets it travel through an Android
 * Parcel. Every field defaults to null, so callers can build partial instances. The writer and
 * CREATOR's reader walk the fields in the same constructor order, so adding or reordering a field
 * means changing both together.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class OTATaskVo(
    val addr: String? = null,
    val esn: String? = null,
    val newver: String? = null,
    val reason: String? = null,
    val state: String? = null,
    val type: String? = null,
    val upgrade: String? = null,
    val `ver`: String? = null,
    val vin: String? = null
) : Parcelable {

    /**
     * Strings go through writeString, which also encodes null, so unlike ModelX's Int fields no
     * presence markers are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addr)
        parcel.writeString(esn)
        parcel.writeString(newver)
        parcel.writeString(reason)
        parcel.writeString(state)
        parcel.writeString(type)
        parcel.writeString(upgrade)
        parcel.writeString(ver)
        parcel.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OTATaskVo> {
        override fun createFromParcel(parcel: Parcel): OTATaskVo {
            return OTATaskVo(
                parcel.readString(),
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

        override fun newArray(size: Int): Array<OTATaskVo?> {
            return arrayOfNulls(size)
        }
    }
}
