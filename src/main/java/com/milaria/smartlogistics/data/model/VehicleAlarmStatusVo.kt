/*
 * Moves a list of alarm entries and three strings across Android Parcels; writeToParcel writes the
 * fields in a fixed order and the Parcel constructor, reached via CREATOR, reads them back in that
 * same order.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class VehicleAlarmStatusVo(
    val alarmInfo: List<AlarmInfo>?,
    val id: String?,
    val reportTime: String?,
    val vin: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then element count and the elements
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<AlarmInfo>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (alarmInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, distinct from the
            // single 0 written for null.
            parcel.writeInt(alarmInfo.size)
            for (info in alarmInfo) {
                // No class marker is written, so reading relies on AlarmInfo's creator consuming
                // exactly the bytes this call writes.
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(reportTime)
        parcel.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleAlarmStatusVo> {
        override fun createFromParcel(parcel: Parcel): VehicleAlarmStatusVo {
            return VehicleAlarmStatusVo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleAlarmStatusVo?> {
            return arrayOfNulls(size)
        }
    }
}
