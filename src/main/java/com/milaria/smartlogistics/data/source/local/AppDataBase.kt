/*
 * Declares the Room database over the user, download and vehicle entities and exposes one DAO for
 * each; Room generates the implementation that RoomModel builds.
 */
package com.milaria.smartlogistics.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.milaria.smartlogistics.data.model.DownloadInfo
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.source.local.dao.DownloadDao
import com.milaria.smartlogistics.data.source.local.dao.UserDao
import com.milaria.smartlogistics.data.source.local.dao.VehicleDao

@Database(
    entities = [
        UserVo::class,
        DownloadInfo::class,
        VehicleInfoVo::class,
    ],
    version = DatabaseVersion.VERSION_2,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {
    abstract fun getUserDao(): UserDao
    abstract fun getDownloadDao(): DownloadDao
    abstract fun getVehicleDao(): VehicleDao
}
