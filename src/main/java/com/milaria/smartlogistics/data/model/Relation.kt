/*
 * Lets a field-less Relation pass through an Android Parcel: writeToParcel writes one int, and
 * CREATOR reads it back and returns a new instance.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

class Relation() : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker value so the parcel is never empty
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Relation> {
        override fun createFromParcel(parcel: Parcel): Relation {
            // Reads the int written by writeToParcel so later reads from the same parcel stay
            // aligned.
            parcel.readInt()
            return Relation()
        }

        override fun newArray(size: Int): Array<Relation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
