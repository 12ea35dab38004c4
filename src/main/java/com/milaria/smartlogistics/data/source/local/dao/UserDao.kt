/*
 * Room queries and writes for the user table, with rows matched by Uid; every method suspends, so
 * callers need a coroutine.
 */
package com.milaria.smartlogistics.data.source.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.source.local.TableName

@Dao
interface UserDao {
    @Query("SELECT * FROM " + TableName.USER + " WHERE Uid = :userId")
    suspend fun queryUser(userId: String): UserVo

    /**
     * REPLACE removes any row with a clashing key before inserting, so inserting an existing user
     * overwrites all of its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(vararg userVos: UserVo)

    @Update
    suspend fun updateUser(vararg userVos: UserVo)

    @Delete
    suspend fun delete(userVo: UserVo)

    /**
     * Changes only the Avatar column of the matching row; an unknown Uid updates zero rows without
     * error.
     */
    @Query("UPDATE "+TableName.USER+" SET Avatar = :avatar where Uid =:aid")
    suspend fun updateUserAvatar(aid: String, avatar: String)

    @Query("DELETE FROM "+TableName.USER)
    suspend fun deleteAll()

    @Query("UPDATE "+TableName.USER+" SET Username = :username where Uid =:aid")
    suspend fun updateUserName(aid: String, username: String)
}
