/*
 * Holds a user profile as one row of a Room table. Every field is nullable, and three columns are
 * stored under names that differ from their property names.
 */
package com.milaria.smartlogistics.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milaria.smartlogistics.data.source.local.TableName

@Entity(tableName = TableName.USER)
data class UserVo(
    val name: String?,
    @ColumnInfo(name = "Avatar")
    val avatarUrl: String?,
    @ColumnInfo(name = "Uid")
    val id: String?,
    val mobile: String?,
    val nickName: String?,
    val roleName: String?,
    val roleRemark: String?,
    val tpsUserRole: String?,
    @ColumnInfo(name = "Username")
    val userName: String?,
    val AccordingRealName: Int? = 0,
) {
    /**
     * This key is declared in the body rather than the constructor, so equals, hashCode, copy and
     * toString ignore it. Each new instance starts at 0, and the key is not marked autoGenerate.
     */
    @PrimaryKey
    var aid: Long = 0L
}
