/*
 * Drives a password-reset screen. Each public method checks the user's input in order, shows a
 * toast and returns at the first failing check, and only then calls UserRepository inside
 * launchOnUI. sendSmsCode requests a reset-password verification code and forgetPassword submits
 * phone, new password and code. Each writes its result, or Resource.Error on failure, to its own
 * LiveData.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.cons.VERIFY_CODE_TYPE_RESET_PASSWORD
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.request.ResetPasswordReqVo
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.isPassword
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject

class ForgetPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val state: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Holds the outcome of the latest code request, and sendCodeLiveData exposes it read-only.
     */
    private val _sendCodeLiveData = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> get() = _sendCodeLiveData

    private val _forgetPasswordLiveData = MutableLiveData<Resource<Any>>()

    val forgetPasswordLiveData: LiveData<Resource<Any>> get() = _forgetPasswordLiveData

    fun forgetPassword(
        phone: String?,
        code: String?,
        password: String?,
        confirmPwd: String?
    ) {
        if (phone.isNullOrEmpty()) {
            toast(App.instance.getString(R.string.please_input_phone_number))
            return
        }
        if (!isMobile(phone)) {
            toast(App.instance.getString(R.string.please_input_correct_phone_number))
            return
        }
        if (code.isNullOrEmpty()) {
            toast(App.instance.getString(R.string.please_input_verify_code))
            return
        }
        if (password.isNullOrEmpty()) {
            toast(App.instance.getString(R.string.please_input_password))
            return
        }
        // A false result from isPassword ends the call here without a toast from this method, and
        // this check runs before the empty-confirmation check below.
        if (!isPassword(confirmPwd, password)) return
        if (confirmPwd.isNullOrEmpty()) {
            toast(App.instance.getString(R.string.please_input_confirm_password))
            return
        }
        // The second lambda receives a failure from the block and publishes it as Resource.Error,
        // so observers get failures through the same LiveData as results.
        launchOnUI({
            val result =
                userRepository.resetPassword(ResetPasswordReqVo(phone, password, code))
            _forgetPasswordLiveData.value = result
        }, {
            _forgetPasswordLiveData.value = Resource.Error(it)
        })
    }

    fun sendSmsCode(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            toast(App.instance.getString(R.string.please_input_phone_number))
            return
        }
        if (!isMobile(phoneNumber)) {
            toast(App.instance.getString(R.string.please_input_correct_phone_number))
            return
        }
        launchOnUI({
            val response = userRepository.sendSMSCode(
                phoneNumber, VERIFY_CODE_TYPE_RESET_PASSWORD
            )
            // resetPassword's result is stored as it is, but this response goes through
            // asResource() before it is published.
            _sendCodeLiveData.value = response.asResource()
        }, {
            _sendCodeLiveData.value = Resource.Error(it)
        })
    }

}
