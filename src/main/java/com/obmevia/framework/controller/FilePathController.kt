package com.obmevia.framework.controller

import android.content.Context
import java.io.File

/**
 * Directories the SDK writes to, all under the app's private storage (external files dir when
 * available, else internal files dir), in an "obmevia_sdk" folder.
 */
object FilePathController {

    private const val ROOT = "obmevia_sdk"

    /**
     * Directory for the SDK's log files; created if missing.
     */
    fun getLogCacheFile(context: Context): File {
        // The result of mkdirs is ignored. An existing directory is fine, and a failure shows only
        // when a file is written.
        return File(root(context), "log").apply { mkdirs() }
    }

    /**
     * Path of the SDK's common cache directory; created if missing.
     */
    fun getCommonCache(context: Context): String {
        return File(root(context), "cache").apply { mkdirs() }.absolutePath
    }

    private fun root(context: Context): File {
        // getExternalFilesDir returns null when shared storage is unavailable. Both locations are
        // app-specific, so no storage permission is needed.
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        return File(base, ROOT)
    }
}
