/*
 * Carries one vehicle fault record, with numeric fc, spn and fmi values plus text fields for its
 * name, level, description and treatment, and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the private Parcel
 * constructor, which CREATOR.createFromParcel calls, reads them back in that same order, so the
 * two must always change together.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleFaultDetailsVo(
    val id: Int? = null,
    val fc: Int? = null,
    val spn: Int? = null,
    val fmi: Int? = null,
    val faultClassification: String? = null,
    val faultLevel: String? = null,
    val faultCode: String? = null,
    val faultName: String? = null,
    val faultDescribe: String? = null,
    val treatmentScheme: String? = null,
    val isEnable: String? = null
) : Parcelable {
    // Each nullable Int is preceded by a presence flag: 0 means null, otherwise the value follows
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a flag 1 followed by its value, or as a lone 0 for null. For
     * example, id = 5 writes 1, 5, while id = null writes only 0, which keeps every later read
     * aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (fc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fc)
        }
        if (spn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spn)
        }
        if (fmi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fmi)
        }
        // Strings go through writeString, which encodes null itself, so they need no flag. Their
        // order must match the seven readString calls.
        parcel.writeString(faultClassification)
        parcel.writeString(faultLevel)
        parcel.writeString(faultCode)
        parcel.writeString(faultName)
        parcel.writeString(faultDescribe)
        parcel.writeString(treatmentScheme)
        parcel.writeString(isEnable)
    }

    companion object CREATOR : Parcelable.Creator<VehicleFaultDetailsVo> {
        override fun createFromParcel(parcel: Parcel): VehicleFaultDetailsVo {
            return VehicleFaultDetailsVo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleFaultDetailsVo?> {
            return arrayOfNulls(size)
        }
    }
}
