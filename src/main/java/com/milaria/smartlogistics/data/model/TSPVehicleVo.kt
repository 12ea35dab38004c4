package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 车辆信息
 *
 * @property fleetId Int? 车队ID
 * @property fleetName String? 车队名称
 * @property id String? 车ID
 * @property location Location? 车位置信息
 * @property modelCode String? 车型号编码
 * @property modelName String? 车型号名称
 * @property plateNo String? 车牌号
 * @property seriesCode String? 车系编码
 * @property seriesImg String? 车系图片
 * @property seriesName String? 车系名称
 * @property sname String? 车辆名称
 * @property vin String? 车架号
 * @property defaultVehicle Boolean? 是否是默认车辆
 * @property isauth Boolean? 是否获取了车辆权限
 */
data class TSPVehicleVo(
        val fleetId: Int? = null,
        val fleetName: String? = null,
        val id: String? = null,
        val location: Location? = null,
        val modelCode: String? = null,
        val modelName: String? = null,
        val plateNo: String? = null,
        val seriesCode: String? = null,
        val seriesImg: String? = null,
        val seriesName: String? = null,
        val sname: String? = null,
        val vin: String? = null,
        val defaultVehicle: Boolean?,
        val isauth: Boolean? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is the wire format and must match the argument order in createFromParcel
        // exactly; inserting, removing or reordering a field on one side shifts every later read.
        if (fleetId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fleetId)
        }
        // writeString handles null itself, so strings need no presence flag, unlike the Int,
        // Location and Boolean fields.
        parcel.writeString(fleetName)
        parcel.writeString(id)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Location is written inline rather than through writeParcelable, so no class name is
            // stored and the reader must call Location.CREATOR directly.
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(modelCode)
        parcel.writeString(modelName)
        parcel.writeString(plateNo)
        parcel.writeString(seriesCode)
        parcel.writeString(seriesImg)
        parcel.writeString(seriesName)
        parcel.writeString(sname)
        parcel.writeString(vin)
        // Nullable Boolean takes two ints: flag 1 then 1 for true or 0 for false; null is a single
        // 0.
        if (defaultVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (defaultVehicle) 1 else 0)
        }
        if (isauth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isauth) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TSPVehicleVo> {
            // Each flag readInt must come before its value; a 0 flag consumes no further ints.
            override fun createFromParcel(parcel: Parcel): TSPVehicleVo {
                return TSPVehicleVo(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            // Slots start null and are filled by the framework when reading typed arrays.
            override fun newArray(size: Int): Array<TSPVehicleVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
