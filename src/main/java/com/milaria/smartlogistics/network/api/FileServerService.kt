/*
 * Uploads one multipart file part, either as a plain object upload or to a distinguish endpoint
 * that puts its Int type into the path; both overloads reply with an UploadFileVo.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.UploadFileVo
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileServerService {

    /**
     * The part has no name in the annotation, so Retrofit requires it to be a MultipartBody.Part
     * that already carries its own name and filename headers.
     */
    @Multipart
    @POST("file-server/public/v1/object/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ApiResponse<UploadFileVo>

    @Multipart
    @POST("file-server/public/v1/object/distinguish/{type}")
    suspend fun uploadFile(
        @Path("type") type: Int,
        @Part file: MultipartBody.Part
    ): ApiResponse<UploadFileVo>
}
