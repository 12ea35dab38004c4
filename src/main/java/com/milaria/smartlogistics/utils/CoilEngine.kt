package com.milaria.smartlogistics.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.huantansheng.easyphotos.engine.ImageEngine
import kotlinx.coroutines.runBlocking

/**
 * EasyPhotos' image loading (album grid, preview), done with Coil.
 *
 * No GIF decoder is bundled with Coil here, so a GIF is shown by its first frame.
 */
object CoilEngine : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        imageView.load(uri) {
            crossfade(true)
        }
    }

    /**
     * No crossfade here, unlike loadPhoto and loadGif.
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.load(gifUri)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        imageView.load(gifUri) {
            crossfade(true)
        }
    }

    /**
     * Loads the image at the given size (its own size when width or height is not positive),
     * blocking the calling thread (EasyPhotos calls it off the main thread). Throws when the image
     * can't be loaded.
     */
    @Throws(Exception::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // One non-positive side is enough for the image to be loaded and returned at its own size.
        val hasSize = width > 0 && height > 0
        val request = ImageRequest.Builder(context)
            .data(uri)
            .apply { if (hasSize) size(width, height) }
            // A software bitmap: the caller may draw on it or read its pixels.
            .allowHardware(false)
            .build()
        // runBlocking holds this thread until Coil answers. ImageResult has just these two
        // subclasses, so the when needs no else. With a size, toBitmap redraws into exactly width
        // × height, stretching any other aspect ratio.
        return when (val result = runBlocking { context.imageLoader.execute(request) }) {
            is SuccessResult ->
                if (hasSize) result.drawable.toBitmap(width, height) else result.drawable.toBitmap()
            is ErrorResult -> throw Exception("load $uri failed", result.throwable)
        }
    }
}
