/*
 * Parcelable type that carries no fields: writing stores one int, and reading consumes that int
 * and returns a new Param.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

class Param: Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param {
            // Reading the int written by writeToParcel keeps the parcel position aligned for any
            // data written after it.
            parcel.readInt()
            return Param()
        }

        override fun newArray(size: Int): Array<Param?> {
            return arrayOfNulls(size)
        }
    }
}
