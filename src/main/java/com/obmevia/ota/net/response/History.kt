/*
 * Parcelable record of one finished update task. writeToParcel stores its four nullable strings,
 * and the secondary constructor reads them back, so both must keep the same field order.
 */
package com.obmevia.ota.net.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class History(
        val taskId: String?,
        val updateFinshTime: String?,
        val version: String?,
        val installReleaseNote: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(updateFinshTime)
        parcel.writeString(version)
        parcel.writeString(installReleaseNote)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding History from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            return History(parcel)
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
