/*
 * Carries one vehicle record bound to a user, with nested authorization, model, series, vehicle,
 * location and fleet parts, and flattens it into an Android Parcel by hand. writeToParcel emits
 * the fields in constructor order, and CREATOR.createFromParcel reads the same sequence back by
 * position into the constructor. The two methods must stay in lockstep: adding, removing or
 * reordering a field on one side only shifts every later read. Strings need no flag because
 * Parcel.writeString and readString carry null themselves.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 *  车辆信息
 *
 * auth : {"authId":"string","type":"string"} 授权信息
 * authId : string 授权ID
 * createBy : string 创建人
 * createdTime : string 创建时间
 * defaultVehicle : true 是否默认车辆
 * id : string 记录Id
 * mobile : string 手机号
 * model : {"modelCode":"string","modelId":"string","modelName":"string"} 车型
 * modelCode : string 车型代码
 * modelId : string 车型ID
 * modelName : string 车型名称
 * realName : string 姓名
 * series : {"seriesCode":"string","seriesId":"string","seriesName":"string"} 车系
 * seriesCode : string 车系代码
 * seriesId : string 车系ID
 * seriesName : string 车系名称
 * updateBy : string 更新人
 * updatedTime : string 更新时间
 * userId : string 用户ID
 * userType : string 用户进入类型
 * vehicle : {"vehicleId":"string","vin":"string"} 车辆
 * vehicleId : string 车辆ID
 * vin : string VIN码
 * location Object 车辆位置
 * fleet : 车队信息 {}
 * isauth:Boolean 是否授权
 * isrealname:Boolean 是否实名
 */

data class TSPVehicleInfoVo(

    val auth: Auth?,

    val authId: String?,

    val createBy: String?,

    val createdTime: String?,

    val defaultVehicle: Boolean?,

    val id: String?,

    val mobile: String?,

    val model: Model?,

    val realName: String?,

    val series: Series?,

    val updateBy: String?,

    val updatedTime: String?,

    val userId: String?,

    val userType: String?,

    val vehicle: Vehicle?,

    val vehicleId: String?,

    val location: Location?,

    val fleet: Fleet?,

    val isauth: Boolean? = null,

    val isrealname: Boolean? = false,

    val vehicleUseName :String?

) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // auth goes first. Its own writeToParcel writes only its fields with no type tag, so after
        // seeing flag 1 the reader must call the Auth creator directly.
        if (auth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auth.writeToParcel(parcel, flags)
        }
        parcel.writeString(authId)
        parcel.writeString(createBy)
        parcel.writeString(createdTime)
        // A Boolean? takes one or two ints: null gives 0, false gives 1 then 0, and true gives 1
        // then 1. The reader therefore reads the flag first and only then the value.
        if (defaultVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (defaultVehicle) 1 else 0)
        }
        parcel.writeString(id)
        parcel.writeString(mobile)
        // Model, Series, Vehicle, Location and Fleet follow the same flag-then-body pattern as
        // auth, each at its fixed slot among the string fields.
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
        parcel.writeString(realName)
        if (series == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            series.writeToParcel(parcel, flags)
        }
        parcel.writeString(updateBy)
        parcel.writeString(updatedTime)
        parcel.writeString(userId)
        parcel.writeString(userType)
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }
        parcel.writeString(vehicleId)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (fleet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fleet.writeToParcel(parcel, flags)
        }
        // isauth and isrealname are written even when they hold their constructor defaults. An
        // explicit null isrealname therefore comes back as null rather than reverting to false.
        if (isauth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isauth) 1 else 0)
        }
        if (isrealname == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isrealname) 1 else 0)
        }
        // vehicleUseName is the last value, and the reader's final readString must match it.
        parcel.writeString(vehicleUseName)
    }

    /**
     * Returns 0, so no content is flagged as holding a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android's Parcelable machinery finds it as this class's static
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<TSPVehicleInfoVo> {
        override fun createFromParcel(parcel: Parcel): TSPVehicleInfoVo {
            // Arguments are positional and must line up with the write order. Each flagged slot
            // calls readInt once for the flag, then reads the value or runs a creator only when
            // that flag is nonzero.
            return TSPVehicleInfoVo(
                if (parcel.readInt() == 0) null else parcelableCreator<Auth>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Model.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Series.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Vehicle>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Fleet>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when unparceling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<TSPVehicleInfoVo?> {
            return arrayOfNulls(size)
        }
    }


}
