/*
 * Repository that moves the upgrade check, saved download records and byte downloads onto the IO
 * dispatcher, and wraps the advertising and banner calls with asResource. Download record lookups,
 * saves and deletes go through DownloadDao, while the version check and file download go through
 * the network services.
 */
package com.milaria.smartlogistics.data.source.repository

import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.DownloadInfo
import com.milaria.smartlogistics.data.source.local.dao.DownloadDao
import com.milaria.smartlogistics.network.api.CommonService
import com.milaria.smartlogistics.network.api.DownloadService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonRepository @Inject constructor(
    private val commonService: CommonService,
    private val downloadService: DownloadService,
    private val downloadDao: DownloadDao,
) {
    suspend fun queryUpgradeInfo() =
        withContext(Dispatchers.IO) {
            commonService.getVersionUpgradeInfo(
                "ANDROID",
                16
            )
        }

    suspend fun queryUpgradeInfoByUrl(url: String) =
        withContext(
            Dispatchers.IO
        ) {
            downloadDao.queryByUrl(url)
        }

    suspend fun insertOrReplaceUpgradeInfo(downloadInfo: DownloadInfo) {
        withContext(
            Dispatchers.IO
        ) {
            downloadDao.insertOrReplace(downloadInfo)
        }
    }

    suspend fun deleteUpgradeInfo(downloadInfo: DownloadInfo) =
        withContext(Dispatchers.IO) {
            downloadDao.delete(downloadInfo)
        }

    suspend fun download(startPosition: Long, url: String) =
        withContext(
            Dispatchers.IO
        ) {
            // HTTP Range header to resume from the given byte offset
            val startProgress = "bytes=$startPosition-"
            // For example startPosition 1024 gives "bytes=1024-", asking for byte 1024 through the
            // end; 0 requests the whole file.
            downloadService.download(startProgress, url)
        }

    /**
     * Not wrapped in withContext, so this call and the next run on whatever dispatcher the caller
     * uses.
     */
    suspend fun getAdvertising() = commonService.getAdvertising().asResource()

    suspend fun getBannerData() = commonService.getBannerData().asResource()
}
