/*
 * Renames the current user: an empty name is rejected locally with a ServerException carrying a
 * localized message, and any other name is sent to UserRepository inside launchOnUI. Every
 * outcome, whether the local rejection, the converted repository result or a failure, goes to the
 * single changeUsernameLiveData as a Resource.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.request.UpdateUserReqVo
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.network.exception.ServerException
import javax.inject.Inject

class ChangeUsernameViewModel @Inject constructor(
    private val repository: UserRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _changeUsernameLiveData = MutableLiveData<Resource<Any>>()
    val changeUsernameLiveData: LiveData<Resource<Any>> = _changeUsernameLiveData

    fun updateUsername(username: String) {
        // Only the empty string is rejected here; a whitespace-only name such as "  " passes and
        // reaches the repository.
        if (username.isEmpty()) {
            _changeUsernameLiveData.value = Resource.Error(
                ServerException(
                    "username is empty",
                    App.instance.getString(R.string.username_not_empty)
                )
            )
            // The error is posted synchronously and no request is made.
            return
        }

        launchOnUI({
            val data = repository.updateUsername(UpdateUserReqVo(username))
            // The repository result is converted with asResource before posting, so observers
            // always receive a Resource.
            _changeUsernameLiveData.value = data.asResource()
        }, {
            _changeUsernameLiveData.value = Resource.Error(it)
        })
    }
}
