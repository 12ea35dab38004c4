package com.milaria.smartlogistics.utils.compressor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses the image at srcPath into targetFile as a JPEG, sampled down so that its longer side stays near
 * MAX_SIDE pixels.
 */
class Engine(private val srcPath: String, private val targetFile: File) {

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60
    }

    fun compress(): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        var sampleSize = 1
        // E.g. 4000×3000: 2000 ≥ 1280 gives 2, then 1000 < 1280 stops, so it decodes at 2000×1500.
        // Unreadable bounds are -1, so the loop is skipped.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IllegalArgumentException("not an image: $srcPath")
        // use closes the stream before the bitmap is recycled. An existing target is overwritten.
        FileOutputStream(targetFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return targetFile
    }
}
