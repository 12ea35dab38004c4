/*
 * Table name constants, compile-time so that Room annotations such as DownloadDao's query can use
 * them.
 */
package com.milaria.smartlogistics.data.source.local

object TableName {
    const val USER = "user"
    const val VEHICLE = "vehicle"
    const val DOWNLOAD = "download"
}
