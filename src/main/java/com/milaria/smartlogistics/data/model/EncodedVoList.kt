/*
 * Represents one fault record and moves it across Android Parcels by hand. The record carries
 * codes, descriptions, level, spn/fmi/fc numbers, a status flag, timestamps and a nested Fault
 * list. writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * or every later field is read from the wrong bytes. CREATOR sends unparcelling to that
 * constructor, and nested faults go through Fault.writeToParcel on write and parcelize's
 * parcelableCreator on read.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EncodedVoList(
    val faults: List<Fault>? = null,
    val createBy: String? = null,
    val createdTime: String? = null,
    val faultClassification: String? = null,
    val faultCode: String? = null,
    val faultDescribe: String? = null,
    val faultLevel: String? = null,
    val faultName: String? = null,
    val fc: Long? = null,
    val fmi: Long? = null,
    val id: String? = null,
    val spn: Long? = null,
    val status: Boolean? = null,
    val treatmentScheme: String? = null,
    val updateBy: String? = null,
    val updatedTime: String? = null
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Fault>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (faults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the presence flag so the constructor can build List(count) and
            // read exactly that many Faults; two faults write 1, 2, then two Fault records.
            parcel.writeInt(faults.size)
            for (fault in faults) {
                // Each element is written without its own flag, so elements cannot be null; the
                // declared List<Fault> type enforces this.
                fault.writeToParcel(parcel, flags)
            }
        }
        // Strings carry no int flag because writeString and readString already encode null
        // themselves.
        parcel.writeString(createBy)
        parcel.writeString(createdTime)
        parcel.writeString(faultClassification)
        parcel.writeString(faultCode)
        parcel.writeString(faultDescribe)
        parcel.writeString(faultLevel)
        parcel.writeString(faultName)
        if (fc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fc)
        }
        if (fmi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fmi)
        }
        parcel.writeString(id)
        if (spn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(spn)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is stored as 1 and false as 0, and reading treats any nonzero int as true, so a
            // null status writes just the single 0.
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(treatmentScheme)
        parcel.writeString(updateBy)
        parcel.writeString(updatedTime)
    }

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncodedVoList> {
        override fun createFromParcel(parcel: Parcel): EncodedVoList {
            return EncodedVoList(parcel)
        }

        override fun newArray(size: Int): Array<EncodedVoList?> {
            return arrayOfNulls(size)
        }
    }
}
