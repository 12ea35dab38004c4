/*
 * Singleton that holds a minimum compression size and declares a callback interface for reporting
 * a compressed file's target path.
 */
package com.milaria.smartlogistics.utils.compressor

object Compressor {
    private var mLeastCompressSize = 100
    private val mPaths: List<String>? = null

    interface FileCallback {
        fun compressorSuccess(targetPath: String)
    }

    /**
     * Overwrites the threshold shared by every caller and returns the same object so that calls
     * can be chained.
     */
    fun ignoreBy(size: Int): Compressor {
        mLeastCompressSize = size
        return this
    }

}
