/*
 * Hilt module that builds one app-wide database and derives each DAO from it, so every injected
 * DAO shares that single instance for the app's lifetime.
 */
package com.milaria.smartlogistics.data.source.local

import android.content.Context
import androidx.room.Room
import com.milaria.smartlogistics.data.source.local.dao.DownloadDao
import com.milaria.smartlogistics.data.source.local.dao.UserDao
import com.milaria.smartlogistics.data.source.local.dao.VehicleDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModel {
    @Singleton
    @Provides
    fun provideAppDataBase(@ApplicationContext appContext: Context): AppDataBase {
        // The application context lets the database outlive any activity; changing the file name
        // opens a new, empty database file instead of the existing one.
        return Room.databaseBuilder(
            appContext,
            AppDataBase::class.java,
            "smart_logistics.db"
        )
            //低版本升级到高版本时，不会走到Migration中，而是删库，重新启动
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @Singleton
    @Provides
    fun providerUserDao(appDataBase: AppDataBase): UserDao = appDataBase.getUserDao()

    @Singleton
    @Provides
    fun providerDownloadDao(appDataBase: AppDataBase): DownloadDao = appDataBase.getDownloadDao()

    @Singleton
    @Provides
    fun providerVehicleDao(appDataBase: AppDataBase): VehicleDao = appDataBase.getVehicleDao()
}
