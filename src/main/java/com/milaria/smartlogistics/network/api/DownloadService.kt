/*
 * Streams a file from the URL given on each call; with @Streaming the body is not buffered, so the
 * caller reads and closes it. To skip start, which is sent verbatim as the RANGE header, the
 * caller must pass url by name.
 */
package com.milaria.smartlogistics.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    suspend fun download(@Header("RANGE") start: String = "0", @Url url: String): Response<ResponseBody>
}
