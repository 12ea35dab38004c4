/*
 * Opens a raw resource as an InputStream, which the caller must close.
 */
package com.milaria.smartlogistics.utils

import android.content.Context
import androidx.annotation.RawRes
import java.io.InputStream

object ResourceUtils {

    fun loadRaw(context: Context, @RawRes resId: Int): InputStream = context.resources.openRawResource(resId)
}
