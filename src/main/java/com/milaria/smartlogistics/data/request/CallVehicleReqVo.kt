/*
 * Carries a latitude, longitude, vin and heading for a vehicle request, and flattens them into an
 * Android Parcel so they can pass between components. writeToParcel and CREATOR.createFromParcel
 * must stay in step, because fields are written and read back in the same fixed order with no
 * names.
 */
package com.milaria.smartlogistics.data.request

import android.os.Parcel
import android.os.Parcelable

data class CallVehicleReqVo(
    var latitude:Double?=null,
    var longitude:Double?=null,
    var vin:String?=null,
    var heading:Int?=null
):Parcelable{
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val lat = this.latitude
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        val lng = this.longitude
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        // No flag is needed here, since writeString accepts null and readString returns it.
        parcel.writeString(vin)
        val head = this.heading
        if (head == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(head)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallVehicleReqVo> {
        override fun createFromParcel(parcel: Parcel): CallVehicleReqVo {
            // Arguments are read in constructor order, matching the write order; for example, a
            // null latitude writes only 0, so it reads back as null without consuming a double.
            return CallVehicleReqVo(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CallVehicleReqVo?> {
            return arrayOfNulls(size)
        }
    }
}
