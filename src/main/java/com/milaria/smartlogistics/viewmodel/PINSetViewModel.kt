/*
 * Sets the user's PIN behind an SMS check: sendSmsCode asks for a code for the stored user's
 * mobile, and setPIN sends the PIN together with that code. Each request runs through launchOnUI
 * and posts either the repository result or a Resource.Error to its own LiveData, which the screen
 * observes.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.cons.VERIFY_CODE_TYPE_PINSET
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.request.PINSetReqVo
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * PIN设置
 */
class PINSetViewModel @Inject constructor(
    private val repository: UserRepository,
    val state: SavedStateHandle
) : BaseViewModel() {

    private val _pinSetLiveData = MutableLiveData<Resource<Any>>()
    val pinSetLiveData: LiveData<Resource<Any>> get() = _pinSetLiveData

    private val _sendCodeLiveData = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> get() = _sendCodeLiveData

    /**
     * 设置PIN码
     */
    fun setPIN(pin: String, confirmPin: String, code: String) {
        // If the two entries differ, a toast is shown and the method returns, so no request is
        // sent and pinSetLiveData keeps its old value.
        if (pin != confirmPin) {
            toast("两次PIN码输入不一致")
            return
        }

        launchOnUI({
            val req = PINSetReqVo(pin, code)
            val result = repository.setPin(req)
            // The local PIN-set flag is saved only on success, and it is saved before the result
            // reaches observers.
            if (result is Resource.Success) {
                DataStoreHelper.saveIsSetPIN(true)
            }
            _pinSetLiveData.value = result
        }, {
            _pinSetLiveData.value = Resource.Error(it)
        })
    }


    /**
     * 获取验证码
     */
    fun sendSmsCode() {
        launchOnUI({
            // If no user record or mobile is stored, an empty string is passed on instead.
            val mobile = repository.getUserInfoFromDB()?.mobile ?: ""
            val result = repository.sendSMSCode(mobile, VERIFY_CODE_TYPE_PINSET)
            _sendCodeLiveData.value = result.asResource()
        }, {
            _sendCodeLiveData.value = Resource.Error(it)
        })
    }

    fun getMobile(): String {
        val mobile = runBlocking { repository.getUserInfoFromDB() }?.mobile
        // Masks the middle four digits of an 11-digit number, so 13812345678 becomes 138****5678.
        // Any other length, or no stored user, gives "--".
        val str = mobile?.takeIf { it.length == 11 }?.let { "${it.substring(0, 3)}****${it.substring(7, 11)}" }
        return str ?: "--"
    }
}
