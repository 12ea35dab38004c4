/*
 * Holds one page of classroom records with total, size, current and pages counters, and parcels
 * it. Each counter is written as a presence flag and value, then the list length, then each record
 * through CloudClassroomRecords.writeToParcel. CREATOR reads in the same order and hands each
 * record to CloudClassroomRecords.CREATOR. Records are written back to back with no separators, so
 * a change to the record layout shifts everything read after it.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class CloudClassroomVo(
    var total: Int? = null,

    var size: Int? = null,

    var current: Int? = null,

    var pages: Int? = null,
    /**    * 列表数据 */
    val records: List<CloudClassroomRecords>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudClassroomVo> =
            object : Parcelable.Creator<CloudClassroomVo> {
                override fun createFromParcel(parcel: Parcel): CloudClassroomVo {
                    // Positional order is total, size, current and pages, then records; it must
                    // mirror writeToParcel.
                    return CloudClassroomVo(
                        parcel.run { if (readInt() == 0) null else readInt() },
                        parcel.run { if (readInt() == 0) null else readInt() },
                        parcel.run { if (readInt() == 0) null else readInt() },
                        parcel.run { if (readInt() == 0) null else readInt() },
                        parcel.run {
                            // The stored count decides how many records are read. A count of 0
                            // gives an empty list, and 3 reads three records back to back.
                            val num = parcel.readInt()
                            mutableListOf<CloudClassroomRecords>().apply {
                                for (i in 0 until num) {
                                    this@apply.add(CloudClassroomRecords.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<CloudClassroomVo?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, dest: Int) {
        parcel.apply {
            // A null counter writes a single 0, while a present one writes 1 and then the value,
            // so pages = 5 becomes 1, 5.
            this@CloudClassroomVo.total?.also {
                parcel.writeInt(1)
                parcel.writeInt(this@CloudClassroomVo.total!!)
            } ?: run {
                parcel.writeInt(0)
            }
            this@CloudClassroomVo.size?.also {
                parcel.writeInt(1)
                parcel.writeInt(this@CloudClassroomVo.size!!)
            } ?: run {
                parcel.writeInt(0)
            }
            this@CloudClassroomVo.current?.also {
                parcel.writeInt(1)
                parcel.writeInt(this@CloudClassroomVo.current!!)
            } ?: run {
                parcel.writeInt(0)
            }
            this@CloudClassroomVo.pages?.also {
                parcel.writeInt(1)
                parcel.writeInt(this@CloudClassroomVo.pages!!)
            } ?: run {
                parcel.writeInt(0)
            }
            // The length goes first so the reader knows how many records to consume.
            parcel.writeInt(records.size)
            records.forEach { it.writeToParcel(parcel, dest) }
        }
    }
}
