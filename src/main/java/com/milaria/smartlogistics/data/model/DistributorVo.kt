/*
 * Carries one page of distributor results, four nullable Int counters plus that page's records,
 * and makes it Parcelable. writeToParcel writes the flagged counters, then the record count, then
 * each record through its own writeToParcel. The constructor reads these back in the same order
 * and hands each record to DistributorRecords.CREATOR.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 经销商Vo/ Page of distributor records
 *
 */
data class DistributorVo(
    var total: Int ?= null,
    var size: Int ?= null,
    var current: Int ?= null,
    var pages: Int ?= null,
    val records: List<DistributorRecords>
) : Parcelable {
    // each nullable Int is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        List(parcel.readInt()) { DistributorRecords.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, total 25 with size null writes 1, 25, 0, and the reader sees flag 1 and
        // takes 25, then sees flag 0 and leaves size null.
        total?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        size?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        current?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        pages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // The count goes first so the constructor knows how many records to rebuild; an empty list
        // writes only 0, and List(0) gives back an empty list.
        parcel.writeInt(records.size)
        for (record in records) {
            // The flags argument is passed on unchanged to each record.
            record.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistributorVo> {
        override fun createFromParcel(parcel: Parcel): DistributorVo {
            return DistributorVo(parcel)
        }

        override fun newArray(size: Int): Array<DistributorVo?> {
            return arrayOfNulls(size)
        }
    }

}
