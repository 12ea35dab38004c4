/*
 * Carries an optional latitude, longitude and vin and flattens them into a Parcel, with the
 * creator reading them back in the same order they are written.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val vin: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            // Each nullable number is preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel) = Location(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null coordinate costs one int 0, and a present one writes 1 and then the double.
        latitude.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(it) } }
        longitude.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(it) } }
        // writeString accepts null and readString returns it, so vin needs no presence flag.
        dest.writeString(vin)
    }
}
