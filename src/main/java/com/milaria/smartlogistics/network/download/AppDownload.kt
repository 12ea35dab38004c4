package com.milaria.smartlogistics.network.download

import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.utils.getDownloadCache
import java.io.File

/**
 * The app's downloads, one DownloadScope per url.
 */
object AppDownload {

    val downloadFolder: File
        get() = getDownloadCache()

    /**
     * One scope per url: a later request for the same url gets the existing scope and ignores its
     * savePath and data.
     */
    private val scopes = mutableMapOf<String, DownloadScope>()

    /**
     * Null when there is no url to download.
     */
    fun request(url: String?, data: VersionUpgradeInfo, savePath: String): DownloadScope? {
        if (url.isNullOrBlank()) return null
        return scopes.getOrPut(url) { DownloadScope(url, savePath, data) }
    }

    fun removeAll() {
        scopes.values.forEach { it.cancel() }
        // Each scope is cancelled before being dropped, so no download keeps running unreferenced.
        scopes.clear()
    }
}
