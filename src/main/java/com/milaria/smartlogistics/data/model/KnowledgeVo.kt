/*
 * Holds one page of knowledge records with its paging counters and passes the whole page through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, because Parcel values carry no names.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class KnowledgeVo(
    var total: Int? = null,
    var size: Int? = null,
    var current: Int? = null,
    var pages: Int? = null,
    val records: MutableList<KnowledgeRecords>,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KnowledgeVo> {
            // Each nullable value is preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel) = KnowledgeVo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                MutableList(parcel.readInt()) { parcelableCreator<KnowledgeRecords>().createFromParcel(parcel) },
            )
            override fun newArray(size: Int) = arrayOfNulls<KnowledgeVo>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, total = 5 writes 1 then 5, while total = null writes only 0, which the
        // reader turns back into null.
        total.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        size.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        current.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        pages.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        // The count comes first so the reader can size the list. Records get no presence flag and
        // are read back through the creator that parcelableCreator finds.
        dest.writeInt(records.size)
        for (value in records) value.writeToParcel(dest, flags)
    }
}
