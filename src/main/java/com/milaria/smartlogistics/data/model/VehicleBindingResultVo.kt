/*
 * Carries a single optional Int code across Android Parcels, written by writeToParcel and read
 * back by the Parcel constructor through CREATOR.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleBindingResultVo(
    val code: Int?,
) : Parcelable {
    /**
     * The flag is read first, and a nonzero flag means a second int holds the code; for example,
     * the ints 1 and 200 give code 200.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a single 0 marks a missing code, otherwise a 1 followed by the value
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleBindingResultVo> {
        override fun createFromParcel(parcel: Parcel): VehicleBindingResultVo {
            return VehicleBindingResultVo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleBindingResultVo?> {
            return arrayOfNulls(size)
        }
    }
}
