package com.milaria.smartlogistics.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milaria.smartlogistics.data.source.local.TableName
import java.io.Serializable

/**
 * One download, kept so that it can resume: status 1 waiting, 2 downloading, 3 paused, 4 failed, 5 done; data is
 * what the download is for (stored through Converters).
 */
@Entity(tableName = TableName.DOWNLOAD)
data class DownloadInfo(
    @PrimaryKey
    val url: String,
    var path: String,
    var data: Serializable? = null,
    var status: Int = 1,
    var currentLength: Long = 0L,
    var contentLength: Long = 0L
)
