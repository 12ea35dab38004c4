/*
 * Verifies a PIN through the user repository and posts the repository's Resource, or a
 * Resource.Error if the call fails, to pinCheckLiveData for the screen to observe.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.source.repository.UserRepository
import javax.inject.Inject

class SafeCodeCheckViewModel @Inject constructor(
    private val userRepository: UserRepository, private val state: SavedStateHandle
) : BaseViewModel() {

    private val _pinCheckLiveData = MutableLiveData<Resource<Any>>()
    val pinCheckLiveData: LiveData<Resource<Any>> get() = _pinCheckLiveData

    /**
     * The pin is passed on without any check here, so an empty string still triggers a request.
     */
    fun checkPin(pin: String) {
        launchOnUI({
            val checkResult = userRepository.checkPin(pin)
            _pinCheckLiveData.value = checkResult
        }, {
            _pinCheckLiveData.value = Resource.Error(it)
        })
    }
}
