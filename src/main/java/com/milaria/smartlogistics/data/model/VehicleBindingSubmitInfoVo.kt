/*
 * Carries the fields of a vehicle-binding submission (image URLs, identity, owner and vehicle
 * details, plus an int flag) and lets it pass between Android components as a Parcelable.
 * writeToParcel writes thirteen nullable strings and then one int. CREATOR.createFromParcel reads
 * them back by position into the constructor, so the two methods must keep the same order and
 * count.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Desc？：车辆绑定车辆信息vo
 */
data class VehicleBindingSubmitInfoVo(
    var acarUrl: String? = null,
    var vehicleLicenseUrl: String? = null,
    var businessLicenseUrl: String? = null,
    var idCardUrl: String? = null,
    var idCard: String? = null,
    var bingType: String? = null,
    var engineNo: String? = null,
    var enterpriseName: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var vehicleUse: String? = null,
    var vehicleUseValue: String? = null,
    var vin: String? = null,
    var isComplaint: Int = 0,//是否是投诉工单
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acarUrl)
        parcel.writeString(vehicleLicenseUrl)
        parcel.writeString(businessLicenseUrl)
        parcel.writeString(idCardUrl)
        parcel.writeString(idCard)
        parcel.writeString(bingType)
        parcel.writeString(engineNo)
        parcel.writeString(enterpriseName)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(vehicleUse)
        parcel.writeString(vehicleUseValue)
        parcel.writeString(vin)
        // The int is written last to match the final readInt in createFromParcel. Any new field
        // must go at the same position in both methods.
        parcel.writeInt(isComplaint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleBindingSubmitInfoVo> {
        override fun createFromParcel(parcel: Parcel): VehicleBindingSubmitInfoVo {
            // Reads are positional: the nth readString fills the nth constructor parameter, so the
            // sixth read fills bingType. Reordering the writes would silently put values into the
            // wrong fields.
            return VehicleBindingSubmitInfoVo(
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
                parcel.readInt()
            )
        }

        /**
         * arrayOfNulls returns an array of the requested size with every slot null, for the
         * framework to fill.
         */
        override fun newArray(size: Int): Array<VehicleBindingSubmitInfoVo?> {
            return arrayOfNulls(size)
        }
    }
}
