/*
 * Compresses a chosen image into the image cache and uploads the copy to the file server,
 * publishing the outcome on one LiveData. Both updateImage overloads build the cache name and call
 * startCompress on the caller's thread before launchOnUI starts the upload, with isShowLoading set
 * to false. A response that is not successful becomes Resource.Error with a ServerException. A
 * failure handed to onFailure becomes Resource.Error as well. One overload also forwards a type to
 * the upload call.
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

class VehicleBindingPersonUploadInfoVM @Inject constructor(
    private val fileServerRepository: FileServerRepository
) : BaseViewModel() {
    /**
     * Both overloads write here, so the value shows whichever upload finished last, and an
     * observer cannot tell which overload produced it.
     */
    private val _uploadLiveData: MutableLiveData<Resource<UploadFileVo>> = MutableLiveData()
    val uploadLiveData: LiveData<Resource<UploadFileVo>> = _uploadLiveData

    fun updateImage(file: File) {
        // Compress into the image cache under a timestamped name before uploading
        val newFile =
            file.startCompress(File(getImageCompressCache().toString() + File.separator + System.currentTimeMillis() + file.name.substring(
                file.name.lastIndexOf('.').takeIf { it >= 0 } ?: file.name.length
            )))
        launchOnUI(
            task = {
                val response = fileServerRepository.uploadFile(newFile)
                if (response.isSuccess) {
                    _uploadLiveData.value = Resource.Success(response.data)
                } else {
                    // The !! on errorCode means a failed response with no code throws inside the
                    // task instead of posting this error.
                    _uploadLiveData.value =
                        Resource.Error(ServerException(response.errorCode!!, response.errorMessage))
                }
            },
            onFailure = {
                _uploadLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

    /**
     * Same flow as the single-argument overload, except that type is passed through to
     * uploadFile(type, newFile).
     */
    fun updateImage(type: Int, file: File) {
        // The target name is the current millis plus the source extension, e.g. "photo.jpg" at
        // millis 1234 gives "1234.jpg" in the cache. A name without '.' gets no extension.
        val newFile =
            file.startCompress(File(getImageCompressCache().toString() + File.separator + System.currentTimeMillis() + file.name.substring(
                file.name.lastIndexOf('.').takeIf { it >= 0 } ?: file.name.length
            )))
        // The compressed copy, not the original file, is what gets uploaded.
        launchOnUI(
            task = {
                val response = fileServerRepository.uploadFile(type, newFile)
                if (response.isSuccess) {
                    _uploadLiveData.value = Resource.Success(response.data)
                } else {
                    _uploadLiveData.value =
                        Resource.Error(ServerException(response.errorCode!!, response.errorMessage))
                }
            },
            onFailure = {
                _uploadLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }
}
