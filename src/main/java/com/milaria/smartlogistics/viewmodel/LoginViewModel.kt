/*
 * Handles phone login by SMS code or by password, third-party account login, and SMS code
 * requests, each run through launchOnUI with a success block and an error block. Results reach
 * observers through three pairs of a private MutableLiveData written here and a read-only LiveData
 * view. A successful phone login stores the login flag, phone number and tokens, then binds the
 * device, and only then posts its result.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.cons.VERIFY_CODE_TYPE_LOGIN
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.ThirdLoginVo
import com.milaria.smartlogistics.data.model.TokenVo
import com.milaria.smartlogistics.data.request.ThirdAccountLoginReqVo
import com.milaria.smartlogistics.data.source.repository.MessageRepository
import com.milaria.smartlogistics.data.source.repository.UserRepository

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val repository: UserRepository,
    internal val messageRepository: MessageRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _loginLiveData = MutableLiveData<Resource<TokenVo>>()
    val loginLiveData: LiveData<Resource<TokenVo>> = _loginLiveData

    private val _sendCodeLiveData = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> = _sendCodeLiveData

    private val _bindDeviceLiveData = MutableLiveData<Resource<ThirdLoginVo>>()
    val bindDeviceLiveData: LiveData<Resource<ThirdLoginVo>> = _bindDeviceLiveData

    fun login(phoneNumber: String, smsCode: String) {
        launchOnUI({
            // The response is posted in both cases; asResource converts a failed response as well
            // as a successful one.
            val response = repository.loginByCode(phoneNumber, smsCode)
            if (response.isSuccess) {
                // saveLoginSuccess suspends, so loginLiveData is set only after storage and device
                // binding have finished.
                saveLoginSuccess(response.data, phoneNumber)
            }
            _loginLiveData.value = response.asResource()
        }, {
            _loginLiveData.value = Resource.Error(it)
        })
    }
    /**
     * The second parameter is passed unchanged as the second argument of
     * repository.loginByPassword.
     */
    fun loginByPassword(phoneNumber: String, smsCode: String) {
        launchOnUI({
            val response = repository.loginByPassword(phoneNumber, smsCode)
            if (response.isSuccess) {
                saveLoginSuccess(response.data, phoneNumber)
            }
            _loginLiveData.value = response.asResource()
        }, {
            _loginLiveData.value = Resource.Error(it)
        })
    }

    fun loginByThird(thirdAccountLoginReqVo: ThirdAccountLoginReqVo) {
        launchOnUI({
            val response = repository.loginByThird(thirdAccountLoginReqVo)
            // The provider type from the request is copied onto the response data before it is
            // posted; if data is null, the safe call skips this.
            response.data?.thirdType = thirdAccountLoginReqVo.thirdType
            // Only a bound account is stored as logged in. An unbound one posts nothing to
            // loginLiveData and reaches only bindDeviceLiveData. No phone number is saved and
            // bindDevice is not called on this path.
            if(response.isSuccess && response.data?.bindUser == true){
                DataStoreHelper.saveIsLogin(true)
                DataStoreHelper.saveToken(response.data?.tokenVo?.accessToken!!)
                DataStoreHelper.saveRefreshToken(response.data!!.tokenVo.refreshToken!!)
                _loginLiveData.value = Resource.Success(null)
            }
            _bindDeviceLiveData.value = response.asResource()
        }, {
            // Failures on this path are posted to loginLiveData, not bindDeviceLiveData.
            _loginLiveData.value = Resource.Error(it)
        })
    }

    /**
     * Suspends the caller's coroutine until the saves finish. Login
     * state, phone and tokens are written before bindDevice is called. A bindDevice failure is
     * only printed and does not fail the login.
     */
    private suspend fun saveLoginSuccess(data: TokenVo?, phoneNumber: String) {
        DataStoreHelper.saveIsLogin(true)
        DataStoreHelper.saveUserPhone(phoneNumber)
        // A null TokenVo skips token saving. A non-null one with a null token throws here, after
        // the login flag and phone number are already stored.
        data?.let {
            DataStoreHelper.saveToken(it.accessToken!!)
            DataStoreHelper.saveRefreshToken(it.refreshToken!!)
        }
        try {
            messageRepository.bindDevice()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun sendSmsCode(phoneNumber: String) {
        launchOnUI({
            // The code is requested with the login verification type, and the result is posted
            // whether or not it succeeded.
            val response = repository.sendSMSCode(phoneNumber, VERIFY_CODE_TYPE_LOGIN)
            _sendCodeLiveData.value = response.asResource()
        }, {
            _sendCodeLiveData.value = Resource.Error(it)
        })
    }
}
