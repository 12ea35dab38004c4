/*
 * Tracks whether the user has set a PIN by reading it from UserRepository when the view model is
 * created; calling getIsSetPIN again refreshes the value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.source.repository.UserRepository
import javax.inject.Inject

class SettingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Starts as true, so observers see true until the repository answers; a failed read leaves the
     * last value in place.
     */
    private val _isSetPINLiveData = MutableLiveData(true)
    val isSetPINLiveData: LiveData<Boolean>
        get() = _isSetPINLiveData

    init {
        getIsSetPIN()
    }

    fun getIsSetPIN() {
        launchOnUI(
            task = {
                _isSetPINLiveData.value = userRepository.isSetPin()
            },
            isShowLoading = false
        )
    }

}
