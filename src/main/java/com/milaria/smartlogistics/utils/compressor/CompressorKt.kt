/*
 * Extension that first makes sure targetFile exists, then passes the receiver's absolute path and
 * targetFile to Engine and returns the File its compress produces.
 */
@file:JvmName("CompressorKt")

package com.milaria.smartlogistics.utils.compressor

import com.milaria.smartlogistics.utils.FileUtils

import java.io.File

fun File.startCompress(targetFile: File):File{
    FileUtils.createOrExistsFile(targetFile)
    return Engine(absolutePath,targetFile).compress()
}
