/*
 * Compresses a chosen image into the cache directory, uploads the compressed copy and publishes
 * the outcome on one LiveData. Both overloads build the same output path and compress before
 * launching, then run the upload through launchOnUI with the loading indicator turned off. A
 * successful response is unwrapped into Resource.Success with its data. An unsuccessful response
 * becomes a Resource.Error carrying a ServerException built from the response's error code and
 * message, and a thrown failure is posted as a Resource.Error directly.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.model.UploadFileVo
import com.milaria.smartlogistics.data.source.repository.FileServerRepository
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.utils.getImageCompressCache
import com.milaria.smartlogistics.utils.compressor.startCompress
import java.io.File
import javax.inject.Inject

class VehicleBindingEnterpriseUploadInfoVM @Inject constructor(
    private val fileServerRepository: FileServerRepository
) : BaseViewModel() {


    /**
     * Both overloads share this field, so an observer cannot tell which call a result came from.
     */
    private val _uploadLiveData = MutableLiveData<Resource<UploadFileVo>>()
    val uploadLiveData: LiveData<Resource<UploadFileVo>> = _uploadLiveData

    fun updateImage(file: File) {
        // Compressed copy goes to the cache dir, named by timestamp with the original extension
        val outputFile = File(
            "${getImageCompressCache()}${File.separator}${System.currentTimeMillis()}${
                file.name.substring(
                    file.name.lastIndexOf('.').takeIf { it >= 0 } ?: file.name.length
                )
            }"
        )
        // Compression runs on the calling thread before the coroutine starts, and only the upload
        // happens inside launchOnUI.
        val compressedImageFile = file.startCompress(outputFile)
        launchOnUI(
            task = {
                fileServerRepository.uploadFile(compressedImageFile).run {
                    if (isSuccess) {
                        _uploadLiveData.value = Resource.Success(data)
                    } else {
                        _uploadLiveData.value = Resource.Error(
                            ServerException(
                                code = errorCode!!,
                                message = errorMessage
                            )
                        )
                    }
                }
            },
            onFailure = {
                _uploadLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    /**
     * Follows the same flow as the one-argument overload, except that type is passed through to
     * uploadFile.
     */
    fun updateImage(type: Int, file: File) {
        // For "photo.jpg", lastIndexOf('.') is 5, giving the suffix ".jpg". For "scan" it is -1,
        // so the index falls back to the length 4 and the suffix is empty.
        val outputFile = File(
            "${getImageCompressCache()}${File.separator}${System.currentTimeMillis()}${
                file.name.substring(
                    file.name.lastIndexOf('.').takeIf { it >= 0 } ?: file.name.length
                )
            }"
        )
        val compressedImageFile = file.startCompress(outputFile)
        launchOnUI(
            task = {
                fileServerRepository.uploadFile(type, compressedImageFile).run {
                    if (isSuccess) {
                        _uploadLiveData.value = Resource.Success(data)
                    } else {
                        _uploadLiveData.value = Resource.Error(
                            ServerException(
                                code = errorCode!!,
                                message = errorMessage
                            )
                        )
                    }
                }
            },
            onFailure = {
                _uploadLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }
}
