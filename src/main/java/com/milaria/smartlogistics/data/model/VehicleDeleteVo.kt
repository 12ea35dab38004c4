/*
 * Pairs a vehicleId with a vin and makes them Parcelable. writeToParcel writes vehicleId then vin,
 * and createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Desc？：车辆解绑接口request
 */
data class VehicleDeleteVo(

    var vehicleId: String? = null,

    var vin: String? = null


) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleId)
        parcel.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleDeleteVo> {
        override fun createFromParcel(parcel: Parcel): VehicleDeleteVo {
            return VehicleDeleteVo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleDeleteVo?> {
            return arrayOfNulls(size)
        }
    }
}
