/*
 * Holds the state for user account actions: loading the user and their TSP role, replacing the
 * avatar, and logging out. Each action has a private MutableLiveData that only this class writes,
 * and a read-only LiveData that observers watch. Every action runs its work through
 * BaseViewModel's launchOnUI, whose second block posts Resource.Error to the same LiveData. The
 * avatar action runs three steps in order: it compresses the picked file into the cache, uploads
 * it, and then saves the returned URL on the user, stopping at the first step that fails.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.UploadFileVo
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.source.repository.FileServerRepository
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.network.exception.ServerException
import com.milaria.smartlogistics.utils.getImageCompressCache
import com.milaria.smartlogistics.utils.compressor.startCompress

import java.io.File

import javax.inject.Inject

class MineViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val fileServerRepository: FileServerRepository,
        private val tspRepository: TSPRepository,
        private val state: SavedStateHandle
): BaseViewModel() {


    //用户信息
    private val _userInfoLiveData = MutableLiveData<Resource<UserVo>>()
    /**
     * Observers can only read this view, so user info changes only through this class or through
     * the repository that is handed the mutable source.
     */
    val userInfoLiveData: LiveData<Resource<UserVo>> = _userInfoLiveData

    //退出登录
    private val _logoutLiveData = MutableLiveData<Resource<Any>>()
    val logoutLiveData: LiveData<Resource<Any>> = _logoutLiveData

    //修改头像
    private val _changeUserAvatarLiveData = MutableLiveData<Resource<Any>>()
    val changeUserAvatarLiveData: LiveData<Resource<Any>> = _changeUserAvatarLiveData

    //用户角色
    private val _userTspRoleLiveData = MutableLiveData<Resource<String>>()
    val userTspRoleLiveData: LiveData<Resource<String>> = _userTspRoleLiveData




    fun getUserInfo() {
        launchOnUI(
                {
                    // The repository gets the MutableLiveData itself and posts its own results
                    // into it, so this class writes here only in the failure block.
                    userRepository.getUser(_userInfoLiveData)
                },
                {
                    _userInfoLiveData.value = Resource.Error(it)
                }
        )
    }

    fun getUserRole() {
        launchOnUI(
                {
                    // Unlike getUserInfo, the repository returns the role Resource and it is
                    // assigned here.
                    _userTspRoleLiveData.value = tspRepository.getUserRole()
                },
                {
                    _userTspRoleLiveData.value = Resource.Error(it)
                }
        )
    }

    /**
     * Posts Resource.Success with the new URL string only when both the upload and the profile
     * update succeed. Otherwise it posts an Error built from the server code and message of the
     * first step that failed.
     */
    fun updateUserAvatar(file: File) {
        // A name with no '.' gets no extension, because lastIndexOf
        // returns -1. For "a.jpg" taken at 1700000000000 the path is "<cache>/1700000000000.jpg".
        // Using the timestamp as the name keeps earlier compressed copies from being overwritten.
        val zipCacheFilePath =  "${getImageCompressCache()}${File.separator}${System.currentTimeMillis()}${file.name.substring(file.name.lastIndexOf('.').takeIf { it >= 0 } ?: file.name.length)}"
        // Compression is called before launchOnUI, so it runs on the calling thread, and the
        // compressed copy is what gets uploaded rather than the original file.
        val zipPhotoFile = file.startCompress(File(zipCacheFilePath))
        launchOnUI(
                {
                    val uploadFileResDto = fileServerRepository.uploadFile(zipPhotoFile)
                    if (uploadFileResDto.isSuccess) {
                        // If a successful upload carries no URL, the block returns here without
                        // posting anything for this call.
                        val url = (uploadFileResDto.data as UploadFileVo?)?.url ?: return@launchOnUI
                        val changeUserInfoResDto = userRepository.updateUserAvatar(url)
                        if (changeUserInfoResDto.isSuccess) {
                            _changeUserAvatarLiveData.value =
                                Resource.Success(
                                    url
                                )
                        } else {
                            // Here the upload has already succeeded, so the file exists on the
                            // file server but the user's avatar is unchanged.
                            _changeUserAvatarLiveData.value =
                                Resource.Error(
                                    ServerException(
                                        changeUserInfoResDto.errorCode!!,
                                        changeUserInfoResDto.errorMessage
                                    )
                                )
                        }
                    } else {
                        _changeUserAvatarLiveData.value =
                            Resource.Error(
                                ServerException(
                                    uploadFileResDto.errorCode!!,
                                    uploadFileResDto.errorMessage
                                )
                            )
                    }
                },
                {
                    _changeUserAvatarLiveData.value =
                        Resource.Error(it)
                }
        )
    }

    fun logout() {
        launchOnUI(
                {
                    // The login flag is cleared only when the result is Success, but the Resource
                    // is posted either way so observers also see failures.
                    userRepository.logout().asResource().run {
                        if (this is Resource.Success) {
                            DataStoreHelper.saveIsLogin(false)
                        }
                        _logoutLiveData.value = this
                    }
                },
                {
                    _logoutLiveData.value = Resource.Error(it)
                }
        )
    }


}
