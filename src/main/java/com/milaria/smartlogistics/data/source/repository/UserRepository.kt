/*
 * Keeps user data in step between the remote UserService, the local UserDao table and values kept
 * in DataStoreHelper (device id, user id, refresh token, PIN flag). The login and bind calls first
 * make sure a device id exists, attach it to the request and then call the service on the IO
 * dispatcher. getUser posts the cached row first and then the network result, storing the returned
 * id and row for later use. The profile update calls change the local row only after the server
 * reports success, and they need a user id already saved in DataStoreHelper.
 */
package com.milaria.smartlogistics.data.source.repository

import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.ThirdLoginVo
import com.milaria.smartlogistics.data.model.TokenVo
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.request.BindUserReqVo
import com.milaria.smartlogistics.data.request.ChangeMobileReqVo
import com.milaria.smartlogistics.data.request.LoginReqVo
import com.milaria.smartlogistics.data.request.PINSetReqVo
import com.milaria.smartlogistics.data.request.RefreshTokenReqVo
import com.milaria.smartlogistics.data.request.ResetPasswordReqVo
import com.milaria.smartlogistics.data.request.SendSMSReqVo
import com.milaria.smartlogistics.data.request.ThirdAccountLoginReqVo
import com.milaria.smartlogistics.data.request.UpdateUserReqVo
import com.milaria.smartlogistics.data.source.local.dao.UserDao
import com.milaria.smartlogistics.network.api.UserService
import com.milaria.smartlogistics.utils.getIMEI
import com.milaria.smartlogistics.utils.getRedirectUri
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val userService: UserService,
    private val userDao: UserDao
) {
    /**
     * Unlike the login calls, this one does not switch to Dispatchers.IO, so it runs on the
     * caller's context.
     */
    suspend fun sendSMSCode(phoneNumber: String, type: String) =
        userService.sendVerifyCode(SendSMSReqVo(phoneNumber,type))

    suspend fun loginByCode(phoneNumber: String, verifyCode: String): ApiResponse<TokenVo> {
        return withContext(Dispatchers.IO) {
            // A null or empty stored id falls back to getIMEI and is saved, so later logins send
            // the same id instead of reading it again.
            var deviceId = DataStoreHelper.getDeviceId()
            if (deviceId.isNullOrEmpty()) {
                deviceId = getIMEI(App.instance)
                DataStoreHelper.saveDeviceId(deviceId)
            }
            val loginReqVo = LoginReqVo(
                deviceId,
                mobile = phoneNumber,
                verifyCode = verifyCode
            )
            userService.loginByCode(loginReqVo)
        }
    }

    suspend fun loginByPassword(phoneNumber: String, password: String): ApiResponse<TokenVo> {
        return withContext(Dispatchers.IO) {
            var deviceId = DataStoreHelper.getDeviceId()
            if (deviceId.isNullOrEmpty()) {
                deviceId = getIMEI(App.instance)
                DataStoreHelper.saveDeviceId(deviceId)
            }
            val loginReqVo = LoginReqVo(
                deviceId,
                mobile = phoneNumber,
                password = password
            )
            userService.loginByPassword(loginReqVo)
        }
    }

    suspend fun loginByThird(thirdAccountLoginReqVo: ThirdAccountLoginReqVo): ApiResponse<ThirdLoginVo> {
        return withContext(Dispatchers.IO) {
            // Same device-id lookup as the other login paths; the result is written into the
            // caller's request object rather than a copy.
            var deviceId = DataStoreHelper.getDeviceId()
            if (deviceId.isNullOrEmpty()) {
                deviceId = getIMEI(App.instance)
                DataStoreHelper.saveDeviceId(deviceId)
            }
            // The redirect URI is always derived from thirdType, which overwrites any value the
            // caller set.
            thirdAccountLoginReqVo.redirectUri = getRedirectUri(thirdAccountLoginReqVo.thirdType)
            thirdAccountLoginReqVo.deviceId = deviceId
            userService.loginByThird(thirdAccountLoginReqVo)
        }
    }

    suspend fun bindUser(bindUserReqVo: BindUserReqVo): ApiResponse<TokenVo> {
        return withContext(Dispatchers.IO) {
            var deviceId = DataStoreHelper.getDeviceId()
            if (deviceId.isNullOrEmpty()) {
                deviceId = getIMEI(App.instance)
                DataStoreHelper.saveDeviceId(deviceId)
            }
            bindUserReqVo.deviceId = deviceId
            userService.bindUser(bindUserReqVo)
        }
    }

    /**
     * Can post twice, first the cached row and then the network Resource. With no saved user id or
     * no cached row, only the network result is posted. Because postValue may merge posts made
     * before the main thread runs, observers can see only the second value.
     */
    suspend fun getUser(userVoLiveData: MutableLiveData<Resource<UserVo>>) {
        coroutineScope {
            var  userId = DataStoreHelper.getUserId()

            if (userId != null) {
                //先从本地加载数据
                val userVo = withContext(Dispatchers.IO) { userDao.queryUser(userId!!) }
                if (userVo != null) {
                    userVoLiveData.postValue(Resource.Success(userVo))
                }
            }

            //从网络加载数据
            val userVoResponse = withContext(Dispatchers.IO) {
                // The DataStore and DAO writes below run after this block returns, on the caller's
                // dispatcher.
                userService.getUser().asResource()
            }
            // DataStore中添加数据
            userVoResponse.data?.let {
                // A successful response whose user has a null id throws here, before anything is
                // stored or posted.
                DataStoreHelper.saveUserId(it.id!!)

                //将网络数据跟新到本地
                userDao.insertUser(it)
            }
            //通知UI更新
            userVoLiveData.postValue(userVoResponse)
        }
    }

    suspend fun updateUsername(updateUserReq: UpdateUserReqVo) = withContext(Dispatchers.IO) {
        val response = userService.updateUser(updateUserReq)
        // The local name changes only on success and only when nickName is non-null. The !! throws
        // if no user id has been saved yet.
        if (response.isSuccess) {
            updateUserReq.nickName?.let {
                val userId = DataStoreHelper.getUserId()
                userDao.updateUserName(userId!!, it)
            }
        }
        response
    }


    suspend fun updateUserAvatar(avatarUrl: String)  = withContext(Dispatchers.IO) {
        val response = userService.updateUserAvatar(avatarUrl)
        // The local avatar is updated only after the server accepts it, using the same
        // saved-user-id precondition as updateUsername.
        if (response.isSuccess) {
            val userId = DataStoreHelper.getUserId()
            userDao.updateUserAvatar(userId!!, avatarUrl)
        }
        response
    }

    suspend fun logout(): ApiResponse<Any> = withContext(Dispatchers.IO) {
        userService.logout()
    }

    /**
     * The stored token is wrapped in RefreshTokenReqVo, and then only its refreshToken field is
     * passed on.
     */
    suspend fun refreshToken(): ApiResponse<TokenVo> = withContext(Dispatchers.IO) {
        // Sends the stored refresh token as the query parameter.
        userService.refreshToken(RefreshTokenReqVo(DataStoreHelper.getRefreshToke()).refreshToken)
    }

    suspend fun changeMobile(changeMobileReqVo: ChangeMobileReqVo) =
        userService.changeMobile(changeMobileReqVo).asResource()

    suspend fun cancelAnAccount(changeMobileReqVo: ChangeMobileReqVo) =
        userService.cancelAnAccount(changeMobileReqVo).asResource()

    suspend fun resetPassword(resetPasswordReqVo: ResetPasswordReqVo) =
        userService.resetPassword(resetPasswordReqVo).asResource()

    //验证pin码是否一致
    suspend fun checkPin(pin: String) = userService.checkPin(pin).asResource()

    //判断是否已经设置pin码
    suspend fun isSetPin(): Boolean {
        // Only a true result is cached, so while the answer is false every call asks the server
        // again.
        if (DataStoreHelper.isSetPIN() == true) {
            return true
        }
        // Null data from a failed call counts as not set, so an error reads the same as "no PIN".
        val isSet =  userService.isSetPin().data == true
        if (isSet) {
            DataStoreHelper.saveIsSetPIN(true)
        }
        return isSet
    }
    //设置pin码
    suspend fun setPin(pinSetReqVo: PINSetReqVo) = userService.setPin(pinSetReqVo).asResource()

    /**
     * DB操作
     */
    suspend fun getUserInfoFromDB(): UserVo? {
        // Returns null when no user id is saved, without touching the DAO.
        val userId = DataStoreHelper.getUserId()
        userId?.let {
            return userDao.queryUser(userId!!)
        }
        return null
    }

    /**
     * 清空用户表
     */
    suspend fun deleteUser() {
        // Only clears the table; the user id kept in DataStoreHelper is left in place.
        withContext(Dispatchers.IO) { userDao.deleteAll() }
    }

}
