/*
 * Pulls the photos picked in the EasyPhotos album out of a result intent, giving an empty list or
 * null when none came back.
 */
package com.milaria.smartlogistics.utils

import android.content.Intent

import com.huantansheng.easyphotos.models.album.entity.Photo

object EasyPhotosUtils {
    @JvmStatic
    fun obtainPathResult(data: Intent?): List<Photo> {
        return data?.getParcelableArrayListExtra("keyOfEasyPhotosResult") ?: listOf()
    }

    @JvmStatic
    fun obtainPathFirstResult(data: Intent?): Photo? {
        return obtainPathResult(data).firstOrNull()
    }
}
