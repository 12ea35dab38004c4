/*
 * Carries a fault type name, an id and an optional list of EncodedVoList items, and writes them to
 * and reads them from a Parcel by hand.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

data class ClassificationVos(
	val faultTypeName: String? = null,
	val id: String? = null,
	val encodedVoList: List<EncodedVoList>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(faultTypeName)
		parcel.writeString(id)
		val encodedVoList = this.encodedVoList
		// 0 marks a null list, otherwise 1 followed by the size and the items
		if (encodedVoList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(encodedVoList.size)
			for (item in encodedVoList) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	/**
	 * Returns 0, which declares no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ClassificationVos> {
		override fun createFromParcel(parcel: Parcel): ClassificationVos {
			val faultTypeName = parcel.readString()
			val id = parcel.readString()
			// Fields must be read in the same order writeToParcel wrote them, so any change on one
			// side has to be matched here.
			val encodedVoList = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<EncodedVoList>(size)
				for (i in 0 until size) {
					// Each element is rebuilt by EncodedVoList's creator, in the order the items
					// were written after the size.
					list.add(EncodedVoList.CREATOR.createFromParcel(parcel))
				}
				list
			}
			return ClassificationVos(faultTypeName, id, encodedVoList)
		}

		override fun newArray(size: Int): Array<ClassificationVos?> {
			return arrayOfNulls(size)
		}
	}
}
