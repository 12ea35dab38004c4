/*
 * Holds a fleet with its name, id, declared vehicle count and member vehicles, and parcels it
 * manually. writeToParcel writes the two strings, a flagged vehicleSum and a flagged,
 * size-prefixed list of TSPVehicleVo bodies. CREATOR.createFromParcel reads them back in that same
 * order.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Package com.milaria.smartlogistics.data.model
 * @ClassName: TSPVehicleTeamVo
 * @Description: 车队信息
 */
data class TSPVehicleTeamVo(
    val fleetName: String?,
    val id: String?,
    val vehicleSum: Int?,
    val vehicles: List<TSPVehicleVo>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fleetName)
        parcel.writeString(id)
        if (vehicleSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // vehicleSum is written on its own and is not compared with vehicles.size.
            parcel.writeInt(vehicleSum)
        }
        // A list becomes a flag, a count, then each element's body: two vehicles give 1, 2, body,
        // body, while null gives just 0. An empty list writes 1, 0 and reads back as an empty
        // list, not null.
        if (vehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicles.size)
            for (vehicle in vehicles) {
                // Elements carry no per-item null flag, and the reader calls TSPVehicleVo.CREATOR
                // exactly size times.
                vehicle.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TSPVehicleTeamVo> {
        override fun createFromParcel(parcel: Parcel): TSPVehicleTeamVo {
            return TSPVehicleTeamVo(
                fleetName = parcel.readString(),
                id = parcel.readString(),
                vehicleSum = if (parcel.readInt() == 0) null else parcel.readInt(),
                vehicles = parcel.run {
                    if (readInt() != 0) {
                        val size = readInt()
                        ArrayList<TSPVehicleVo>(size).apply {
                            for (i in 0 until size) add(
                                TSPVehicleVo.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    } else null
                }
            )
        }

        override fun newArray(size: Int): Array<TSPVehicleTeamVo?> {
            return arrayOfNulls(size)
        }
    }


}
