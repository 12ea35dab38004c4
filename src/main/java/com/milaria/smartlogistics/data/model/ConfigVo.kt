/*
 * Holds one configuration entry and lets Android pass it between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable Int is preceded by a presence flag.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigVo(
        var id:Int?=null,
        var configtype:String?=null,
        var configvalue:String?=null,
        var sort:Int?=null,
        val spareValue:String?=null,
        val spareIntValue: Int?=null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a flag: 0 alone for null, or 1 followed by the value, so id
        // = 5 writes 1 then 5.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(configtype)
        parcel.writeString(configvalue)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort!!)
        }
        parcel.writeString(spareValue)
        if (spareIntValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spareIntValue!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConfigVo> {
        override fun createFromParcel(parcel: Parcel): ConfigVo {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // matching writeToParcel. Reordering the constructor parameters or the writes would
            // misalign every later field.
            return ConfigVo(
                    if(parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt()==0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ConfigVo?> {
            return arrayOfNulls(size)
        }
    }
}
