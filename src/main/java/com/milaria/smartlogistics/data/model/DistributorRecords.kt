/*
 * Holds one distributor row as nullable fields and lets it be written to and rebuilt from an
 * Android Parcel. Two timestamp strings come first, then the id behind a presence flag, then
 * twelve more strings. The secondary constructor reads them back in exactly the order that
 * writeToParcel writes them. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 经销商/ Rows of distributor
 *
 */
data class DistributorRecords(
    var createdTime: String ?= null,
    var updatedTime: String ?= null,
    var id: Int ?= null,
    var agentModel: String ?= null,
    var province: String ?= null,
    var city: String ?= null,
    var distributorName: String ?= null,
    var distributorAbbreviation: String ?= null,
    var address: String ?= null,
    var contacts: String ?= null,
    var position: String ?= null,
    var contactInformation: String ?= null,
    var isEnable: String ?= null,
    var longitude: String ?= null,
    var latitude: String ?= null,
) : Parcelable {
    /**
     * Reads values by position only, so each read must match the write at the same position in
     * writeToParcel; adding or reordering a field means changing both in the same order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a 0 flag marks a null id; otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdTime)
        parcel.writeString(updatedTime)
        // For id 7 this writes 1 then 7, and for a null id it writes only 0, so the constructor's
        // flag check reads either one or two ints.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // The remaining strings may be null, and writeString/readString carry null through without
        // a separate flag.
        parcel.writeString(agentModel)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(distributorName)
        parcel.writeString(distributorAbbreviation)
        parcel.writeString(address)
        parcel.writeString(contacts)
        parcel.writeString(position)
        parcel.writeString(contactInformation)
        parcel.writeString(isEnable)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR because the Parcelable contract looks up this field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<DistributorRecords> {
        override fun createFromParcel(parcel: Parcel): DistributorRecords {
            return DistributorRecords(parcel)
        }

        /**
         * Slots start as null, which the element type DistributorRecords? allows.
         */
        override fun newArray(size: Int): Array<DistributorRecords?> {
            return arrayOfNulls(size)
        }
    }

}
