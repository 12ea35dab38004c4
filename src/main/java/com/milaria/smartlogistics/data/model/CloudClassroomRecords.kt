/*
 * Holds one classroom entry, an optional Int id plus fourteen nullable strings, and lets Android
 * pass it between components as a Parcel. writeToParcel writes the id as a presence flag and
 * value, then every string in declaration order. CREATOR reads them back in that same order into
 * the constructor, so the write order and the read order must change together.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class CloudClassroomRecords(
    var id: Int? = null,
    var createdTime: String? = null,
    var updatedTime: String? = null,
    var classroomName: String? = null,
    var coursewareType: String? = null,
    var introduce: String? = null,
    var status: String? = null,
    var isEnable: String? = null,
    var cover: String? = null,
    var pdfName: String? = null,
    var pdfSrc: String? = null,
    var pdfDuration: String? = null,
    var videoName: String? = null,
    var videoSrc: String? = null,
    var videoDuration: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CloudClassroomRecords> =
            object : Parcelable.Creator<CloudClassroomRecords> {
                override fun createFromParcel(parcel: Parcel): CloudClassroomRecords {
                    // Arguments are positional, so each read must match the write at the same
                    // position. A leading 0 gives a null id; any other flag reads the next int, so
                    // id 7 arrives as 1, 7 and a null id as a lone 0.
                    return CloudClassroomRecords(
                        parcel.run { if (readInt() == 0) null else readInt() },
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
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                // Parcel calls this to size typed arrays; every slot starts as null.
                override fun newArray(size: Int): Array<CloudClassroomRecords?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, dest: Int) {
        parcel.apply {
            // The flag keeps a null id distinct from a real id of 0, which a bare writeInt could
            // not do.
            this@CloudClassroomRecords.id?.also {
                parcel.writeInt(1)
                parcel.writeInt(this@CloudClassroomRecords.id!!)
            } ?: run {
                parcel.writeInt(0)
            }

            // writeString accepts null and readString returns it, so null fields survive the round
            // trip unchanged.
            parcel.writeString(this@CloudClassroomRecords.createdTime)
            parcel.writeString(this@CloudClassroomRecords.updatedTime)
            parcel.writeString(this@CloudClassroomRecords.classroomName)
            parcel.writeString(this@CloudClassroomRecords.coursewareType)
            parcel.writeString(this@CloudClassroomRecords.introduce)
            parcel.writeString(this@CloudClassroomRecords.status)
            parcel.writeString(this@CloudClassroomRecords.isEnable)
            parcel.writeString(this@CloudClassroomRecords.cover)
            parcel.writeString(this@CloudClassroomRecords.pdfName)
            parcel.writeString(this@CloudClassroomRecords.pdfSrc)
            parcel.writeString(this@CloudClassroomRecords.pdfDuration)
            parcel.writeString(this@CloudClassroomRecords.videoName)
            parcel.writeString(this@CloudClassroomRecords.videoSrc)
            parcel.writeString(this@CloudClassroomRecords.videoDuration)
        }
    }
}
