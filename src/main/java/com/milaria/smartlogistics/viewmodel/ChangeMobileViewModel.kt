/*
 * Drives the change-mobile, account-cancellation and SMS-code screens, each through UserRepository
 * inside launchOnUI, posting the outcome as a Resource to that action's own LiveData and any error
 * as Resource.Error. When a mobile change or cancellation succeeds, the login flag is cleared and
 * the local user is deleted before the result is posted. getMobile reads the stored user
 * synchronously and returns a masked number for display.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.cons.VERIFY_CODE_TYPE_CHANGE_MOBILE
import com.milaria.smartlogistics.cons.VERIFY_CODE_TYPE_RESET_PASSWORD
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.request.ChangeMobileReqVo
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.utils.isMobile
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class ChangeMobileViewModel @Inject constructor(
    private val repository: UserRepository,
    val state: SavedStateHandle
) : BaseViewModel() {

    private val _changeMobileLiveData = MutableLiveData<Resource<Any>>()
    val changeMobileLiveData: LiveData<Resource<Any>> = _changeMobileLiveData

    private val _cancelAnAccountLiveData = MutableLiveData<Resource<Any>>()
    val cancelAnAccountLiveData: LiveData<Resource<Any>> = _cancelAnAccountLiveData

    private val _sendCodeLiveData = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> = _sendCodeLiveData

    fun changeUserMobile(mobile: String, code: String) {
        launchOnUI({
            val resource = repository.changeMobile(ChangeMobileReqVo(mobile, code))
            // Only a Success result logs the user out; because this runs before the LiveData
            // update, anything reacting to the result already finds the login flag false and the
            // local user gone.
            if (resource is Resource.Success) {
                //修改成功 清除DataStore的登录状态 删除本地用户数据
                DataStoreHelper.saveIsLogin(false)
                repository.deleteUser()
            }
            _changeMobileLiveData.value = resource
        }, {
            // The second lambda wraps the error value it receives in Resource.Error, so observers
            // get failures on the same LiveData as results.
            _changeMobileLiveData.value = Resource.Error(it)
        })
    }

    /**
     * 注销账号
     */
    fun cancelAnAccount(mobile: String, code: String) {
        launchOnUI({
            val resource = repository.cancelAnAccount(ChangeMobileReqVo(mobile, code))
            if (resource is Resource.Success) {
                //注销成功 清除DataStore的登录状态 删除本地用户数据
                DataStoreHelper.saveIsLogin(false)
                repository.deleteUser()
            }
            _cancelAnAccountLiveData.value = resource
        }, {
            _cancelAnAccountLiveData.value = Resource.Error(it)
        })
    }

    /**
     * type  0 修改手机号 其他 重置密码
     */
    fun sendSmsCode(phoneNumber: String, type: Int) {
        // Both checks toast and return before any coroutine starts, so sendCodeLiveData receives
        // nothing for rejected input.
        if (phoneNumber.isEmpty()) {
            toast("请输入手机号")
            return
        }

        if (!phoneNumber.isMobile()) {
            toast("请输入正确的手机号")
            return
        }

        launchOnUI({
            // Only 0 selects the change-mobile code type; any other value, such as 1 or -1, sends
            // a reset-password code.
            val response = if (type == 0) {
                repository.sendSMSCode(phoneNumber, VERIFY_CODE_TYPE_CHANGE_MOBILE)
            } else {
                repository.sendSMSCode(phoneNumber, VERIFY_CODE_TYPE_RESET_PASSWORD)
            }

            _sendCodeLiveData.value = response.asResource()
        }, {
            _sendCodeLiveData.value = Resource.Error(it)
        })
    }

    fun getMobile(): String {
        // runBlocking holds the calling thread until the database read finishes, so calling this
        // on the main thread stalls the UI for the duration of the query.
        return runBlocking {
            val userInfoFromDB = repository.getUserInfoFromDB()
            val mobile: String? = userInfoFromDB?.mobile
            if (null != mobile) {
                //仅对11位手机号做中间四位脱敏
                if (mobile.length == 11) { "${mobile.substring(0, 3)}****${mobile.substring(7, 11)}" }
                else {
                    "--"
                }
            } else {
                "--"
            }
        }
    }
}
