/*
 * Describes one vehicle, stored as a Room row in the TableName.VEHICLE table and passed between
 * Android components as a Parcelable. Field order in writeToParcel must mirror the private Parcel
 * constructor that CREATOR calls.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milaria.smartlogistics.data.source.local.TableName

/**
 * Room generates id on insert when it is left at the default 0L. A non-zero id is stored as given.
 */
@Entity(tableName = TableName.VEHICLE)
data class VehicleInfoVo(
    val control: Boolean?,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val iccid: String?,
    val img: String?,
    val modelCode: String?,
    val modelName: String?,
    val msisdn: String?,
    val operationStatus: Boolean?,
    val vin: String?
) : Parcelable {
    // Each nullable Boolean is preceded by a presence flag: 0 means null, otherwise the value follows
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Boolean takes two ints: a presence flag, then 1 or 0. For example, control =
     * false writes 1, 0, while null writes only 0. The id is written as a plain long because it
     * cannot be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (control == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (control) 1 else 0)
        }
        parcel.writeLong(id)
        parcel.writeString(iccid)
        parcel.writeString(img)
        parcel.writeString(modelCode)
        parcel.writeString(modelName)
        parcel.writeString(msisdn)
        if (operationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (operationStatus) 1 else 0)
        }
        parcel.writeString(vin)
    }

    companion object CREATOR : Parcelable.Creator<VehicleInfoVo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfoVo {
            return VehicleInfoVo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleInfoVo?> {
            return arrayOfNulls(size)
        }
    }
}
