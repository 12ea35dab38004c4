package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.cons.VERIFY_CODE_TYPE_LOGIN
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.TokenVo
import com.milaria.smartlogistics.data.request.BindUserReqVo
import com.milaria.smartlogistics.data.source.repository.MessageRepository
import com.milaria.smartlogistics.data.source.repository.UserRepository

import javax.inject.Inject

class BindUserViewModel @Inject constructor(
    private val repository: UserRepository,
    internal val messageRepository: MessageRepository,
    val state: SavedStateHandle
) : BaseViewModel() {
    private val _sendCodeLiveData = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> = _sendCodeLiveData
    private val _loginLiveData = MutableLiveData<Resource<TokenVo>>()
    val loginLiveData: LiveData<Resource<TokenVo>> = _loginLiveData

    fun sendSmsCode(phoneNumber: String) {
        launchOnUI({
            // The login purpose is passed as is, so binding uses the same code purpose as
            // login.
            val response = repository.sendSMSCode(phoneNumber, VERIFY_CODE_TYPE_LOGIN)
            _sendCodeLiveData.value = response.asResource()
        }, {
            _sendCodeLiveData.value = Resource.Error(it)
        })
    }

    fun bindUser(bindUserReqVo: BindUserReqVo) {
        launchOnUI({
            val response = repository.bindUser(bindUserReqVo)
            // Tokens and the login flag are stored before loginLiveData is set, so an observer
            // that reacts to success and leaves the screen already finds them persisted.
            if (response.isSuccess) {
                saveLoginSuccess(response.data)
            }
            _loginLiveData.value = response.asResource()
        }, {
            _loginLiveData.value = Resource.Error(it)
        })
    }

    // Stores the login state and tokens, then registers the device; a failed device bind is only logged.
    private suspend fun saveLoginSuccess(data: TokenVo?) {
        // The caller's coroutine waits until the saves and the device bind finish, which is what
        // makes that ordering hold.
        DataStoreHelper.saveIsLogin(true)
        // With null data only the login flag is stored and no tokens; a null accessToken or
        // refreshToken throws, so the error branch of launchOnUI posts Resource.Error.
        data?.apply {
            DataStoreHelper.saveToken(this.accessToken!!)
            DataStoreHelper.saveRefreshToken(this.refreshToken!!)
        }
        try {
            messageRepository.bindDevice()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
