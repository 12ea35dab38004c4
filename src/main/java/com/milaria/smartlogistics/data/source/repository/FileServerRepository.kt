/*
 * Uploads a local file to the file server as a single multipart part named "object", which carries
 * the file's own name. Both overloads build the same part on Dispatchers.IO. They differ only in
 * whether an integer type is also sent to FileServerService.
 */
package com.milaria.smartlogistics.data.source.repository

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.UploadFileVo
import com.milaria.smartlogistics.network.api.FileServerService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * com.milaria.smartlogistics.data.source.repository
 * @Decs
 * 文件服务接口
 */
class FileServerRepository @Inject constructor(private val fileServerService: FileServerService) {

    suspend fun uploadFile(file: File): ApiResponse<UploadFileVo> = withContext(Dispatchers.IO) {
        // asRequestBody is given no media type, so the part has no Content-Type. The file is read
        // when the request body is written, not here.
        val requestFile = file.asRequestBody()
        val part = MultipartBody.Part.createFormData("object", file.name, requestFile)
        fileServerService.uploadFile(part)
    }

    suspend fun uploadFile(type: Int, file: File): ApiResponse<UploadFileVo> =
        withContext(Dispatchers.IO) {
            val requestFile = file.asRequestBody()
            val part = MultipartBody.Part.createFormData("object", file.name, requestFile)
            fileServerService.uploadFile(type, part)
        }
}
