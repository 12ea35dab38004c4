/*
 * Resolves and creates the app's storage folders: getAppCache picks external or internal storage,
 * three named subfolders sit inside it, and a camera folder sits in the shared Pictures directory.
 * Each getter creates its folder before returning it, so callers can write to it at once.
 */
package com.milaria.smartlogistics.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.cons.FILE_APP_DOWNLOAD
import com.milaria.smartlogistics.cons.FILE_CAMERA_CACHE
import com.milaria.smartlogistics.cons.FILE_CRASH_CACHE
import com.milaria.smartlogistics.cons.FILE_IMAGE_COMPRESS_CACHE
import java.io.File

//app缓存文件夹
fun getAppCache(): File {
    // Without mounted external storage, falls back to a folder named after the package under the
    // app's internal files directory.
    val dir = if (isSDCardEnable()) {
        // From Android 10 the app-specific external directory is used instead of a folder at the
        // storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(App.instance.getExternalFilesDir(null), "")
        } else {
            File(Environment.getExternalStorageDirectory(), App.instance.packageName)
        }
    } else {
        File(App.instance.filesDir, App.instance.packageName)
    }
    FileUtils.createOrExistsDir(dir.absolutePath)
    return dir
}

//相机缓存文件夹
fun getCameraCache(): File {
    // This folder lives outside getAppCache, so clearCacheFile leaves camera files in place.
    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FILE_CAMERA_CACHE)
    FileUtils.createOrExistsDir(dir.absolutePath)
    return dir
}

/**
 * 压缩缓存文件夹
 */
fun getImageCompressCache(): File {
    val dir = File(getAppCache(), FILE_IMAGE_COMPRESS_CACHE)
    FileUtils.createOrExistsDir(dir.absolutePath)
    return dir
}

/**
 * app下载存放文件夹
 */
fun getDownloadCache(): File {
    val dir = File(getAppCache(), FILE_APP_DOWNLOAD)
    FileUtils.createOrExistsDir(dir.absolutePath)
    return dir
}

/**
 * app崩溃存放文件夹
 */
fun getCrashCache(): File {
    val dir = File(getAppCache(), FILE_CRASH_CACHE)
    FileUtils.createOrExistsDir(dir.absolutePath)
    return dir
}

/**
 * 通知系统媒体扫描器扫描该文件
 */
fun sendUpdateBroadcast(file: File) {
    App.instance.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
        data = Uri.fromFile(file)
    })
}

/**
 * 清除app文件缓存
 */
fun clearCacheFile() {
    // Deleting the app cache root also removes the compress, download and crash subfolders; the
    // next getter call recreates them.
    FileUtils.deleteDir(getAppCache().absolutePath)
}

//SD卡是否存在
fun isSDCardEnable(): Boolean {
    return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
