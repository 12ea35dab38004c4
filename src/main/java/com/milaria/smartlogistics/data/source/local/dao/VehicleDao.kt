/*
 * Room access to the vehicle table, with rows looked up by Vin, a full-table read, upserting
 * inserts and a bulk delete.
 */
package com.milaria.smartlogistics.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.source.local.TableName

@Dao
interface VehicleDao {
    /**
     * Returns null when no row has this Vin, so callers must handle a missing vehicle.
     */
    @Query("SELECT * FROM " + TableName.VEHICLE + " WHERE Vin = :vin")
    suspend fun queryVehicle(vin: String): VehicleInfoVo?

    @Query("SELECT * FROM " + TableName.VEHICLE)
    suspend fun queryAllVehicle(): List<VehicleInfoVo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicle(vararg vehicleVos: VehicleInfoVo)

    @Update
    suspend fun updateVehicle(vararg vehicleVos: VehicleInfoVo)

    @Query("DELETE FROM "+TableName.VEHICLE)
    suspend fun deleteAll()

}
