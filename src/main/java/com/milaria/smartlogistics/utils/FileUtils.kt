package com.milaria.smartlogistics.utils

import java.io.File

object FileUtils {

    /**
     * True when the directory exists afterwards.
     */
    fun createOrExistsDir(dirPath: String): Boolean {
        val dir = File(dirPath)
        // A plain file already at the path gives false and is left alone.
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /**
     * True when the file exists afterwards, its parent directories made as needed.
     */
    fun createOrExistsFile(file: File): Boolean {
        if (file.exists()) return file.isFile
        val parent = file.parentFile
        // A bare relative name has no parent; the file is then made in the working directory.
        if (parent != null && !createOrExistsDir(parent.absolutePath)) return false
        return file.createNewFile()
    }

    /**
     * Deletes the directory with everything in it.
     */
    fun deleteDir(dirPath: String): Boolean = File(dirPath).deleteRecursively()
}
