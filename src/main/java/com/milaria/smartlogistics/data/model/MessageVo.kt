/*
 * Describes one message and parcels it field by field, then turns its type string into a display
 * label, an icon resource and a formatted time for the UI. Strings go straight into the Parcel,
 * while the Long, the nested Param and the Boolean each get a leading presence flag, and reading
 * must follow the exact writing order.
 */
package com.milaria.smartlogistics.data.model

import android.os.Parcel
import android.os.Parcelable
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.enums.MessageType
import com.milaria.smartlogistics.utils.TimeUtils

data class MessageVo(
    val appId: String? = null,
    val content: String? = null,
    val contentType: String? = null,
    val createdTime: Long? = null,
    val id: String? = null,
    val param: Param? = null,
    var readed: Boolean? = null,
    val sender: String?= null,
    val target: String? = null,
    val title: String? = null,
    val type: String? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageVo> {
            // Nullable non-string values are preceded by a presence flag (0 = null)
            override fun createFromParcel(parcel: Parcel) = MessageVo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Param.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<MessageVo>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeString(content)
        dest.writeString(contentType)
        createdTime.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(it) } }
        dest.writeString(id)
        // Param writes itself inline after the flag, and the reader hands the same position to
        // Param.CREATOR.
        param.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } }
        // Three states survive: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        readed.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } }
        dest.writeString(sender)
        dest.writeString(target)
        dest.writeString(title)
        dest.writeString(type)
    }

    fun getChType():String{
        // type is matched against the enum constant names, so a null or unknown type falls to the
        // default label.
        return when (type) {
            MessageType.ALARM.name -> "车辆报警"
            MessageType.OTA.name -> "OTA升级"
            MessageType.PLATFORM_MSG.name -> "平台讯息"
            else -> "系统消息"
        }
    }

    /**
     * Uses the same matching as getChType but returns a mipmap resource id, and unmatched types
     * get the system icon.
     */
    fun getMessageTypeIcon(): Int {
        return when (type) {
            MessageType.ALARM.name -> R.mipmap.ic_message_type_warning
            MessageType.OTA.name -> R.mipmap.ic_message_type_ota
            MessageType.PLATFORM_MSG.name -> R.mipmap.ic_message_type_platform
            else -> R.mipmap.ic_message_type_system
        }
    }

    /**
     * Renders the milliseconds with the given pattern through TimeUtils, and shows "--" when
     * createdTime is null.
     */
    fun getFormatCreateTime() = createdTime?.let { TimeUtils.millis2String(it, "yyyy.MM.dd HH:mm:ss") }?:"--"
}
