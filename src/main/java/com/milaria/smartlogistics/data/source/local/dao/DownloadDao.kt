/*
 * Room access to the download table: look up, save or remove one record by its url.
 */
package com.milaria.smartlogistics.data.source.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.milaria.smartlogistics.data.model.DownloadInfo
import com.milaria.smartlogistics.data.source.local.TableName

@Dao
interface DownloadDao {
    /**
     * Returns null when no row has this url.
     */
    @Query("SELECT * FROM " + TableName.DOWNLOAD + " WHERE url = :url")
    suspend fun queryByUrl(url: String): DownloadInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(downloadInfo: DownloadInfo)

    /**
     * Matches the row by its primary key url only.
     */
    @Delete
    suspend fun delete(downloadInfo: DownloadInfo)
}
