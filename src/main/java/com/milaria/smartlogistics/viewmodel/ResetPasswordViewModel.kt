/*
 * Backs a password-reset screen: sendSmsCode requests a reset-type SMS code for a valid phone
 * number, and forgetPassword validates the form and submits the new password. Each request runs
 * through launchOnUI and posts its result, or a Resource.Error on failure, to its own LiveData.
 * Invalid input returns early and posts nothing. clearData wipes the stored session and local
 * vehicle data.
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
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.request.ResetPasswordReqVo
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.isPassword
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class ResetPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val vehicleRepository: VehicleRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _sendCodeLiveData = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> get() = _sendCodeLiveData

    private val _forgetPasswordLiveData = MutableLiveData<Resource<Any>>()
    val forgetPasswordLiveData: LiveData<Resource<Any>> get() = _forgetPasswordLiveData

    /**
     * Checks run in order and the first failure returns, so a blank phone shows only the phone
     * prompt even when every other field is blank too.
     */
    fun forgetPassword(phone: String?, code: String?, password: String?, confirmPwd: String?) {
        if (phone.isNullOrEmpty()) {
            App.instance.getString(R.string.please_input_phone_number).toast()
            return
        }
        if (!phone.isMobile()) {
            App.instance.getString(R.string.please_input_correct_phone_number).toast()
            return
        }
        if (code.isNullOrEmpty()) {
            App.instance.getString(R.string.please_input_verify_code).toast()
            return
        }
        if (password.isNullOrEmpty()) {
            App.instance.getString(R.string.please_input_password).toast()
            return
        }
        if (!confirmPwd.isPassword(password))
            return
        if (confirmPwd.isNullOrEmpty()) {
            App.instance.getString(R.string.please_input_confirm_password).toast()
            return
        }

        // The request is built as phone, password, code, which differs from this method's
        // parameter order, and confirmPwd is not sent. The repository result is posted as is,
        // unlike sendSmsCode, which converts its result with asResource.
        launchOnUI({
            _forgetPasswordLiveData.value =
                userRepository.resetPassword(ResetPasswordReqVo(phone, password, code))
        }, {
            _forgetPasswordLiveData.value = Resource.Error(it)
        })
    }

    fun sendSmsCode(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            App.instance.getString(R.string.please_input_phone_number).toast()
            return
        }
        if (!phoneNumber.isMobile()) {
            App.instance.getString(R.string.please_input_correct_phone_number).toast()
            return
        }
        launchOnUI({
            val result = userRepository.sendSMSCode(phoneNumber, VERIFY_CODE_TYPE_RESET_PASSWORD)
            // The raw repository result is wrapped by asResource before posting; any thrown
            // failure goes to the second block and is posted as Resource.Error instead.
            _sendCodeLiveData.value = result.asResource()
        }, {
            _sendCodeLiveData.value = Resource.Error(it)
        })
    }

    fun clearData() {
        // runBlocking holds the caller until every DataStore write and the vehicle clear have
        // finished, so the session is fully reset when clearData returns; the steps run one after
        // another in this order.
        runBlocking {
            DataStoreHelper.saveIsLogin(false)
            DataStoreHelper.saveToken("")
            DataStoreHelper.saveRefreshToken("")
            DataStoreHelper.saveUserId("")
            vehicleRepository.clearLocalVehicleData()
        }
    }
}
