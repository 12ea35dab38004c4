/*
 * Holds the main screen's version-upgrade and user-info results as LiveData, and clears the stored
 * login session. Each query runs through launchOnUI from BaseViewModel. A success writes a
 * Resource into a private mutable LiveData, and a failure writes Resource.Error into the same one,
 * so observers of the read-only view see either outcome.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.UserVo
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.data.source.repository.CommonRepository
import com.milaria.smartlogistics.data.source.repository.UserRepository
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class MainViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val vehicleRepository: VehicleRepository,
    private val userRepository: UserRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Created lazily, but the public property below reads it during construction, so it exists as
     * soon as the view model does.
     */
    private val _upgradeInfoLiveData by lazy { MutableLiveData<Resource<VersionUpgradeInfo>>() }
    val upgradeInfoLiveData: LiveData<Resource<VersionUpgradeInfo>> = _upgradeInfoLiveData

    private val _userInfoLiveData: MutableLiveData<Resource<UserVo>> = MutableLiveData()

    val userInfoLiveData: LiveData<Resource<UserVo>>
        get() = _userInfoLiveData

    fun queryVersionUpgradeInfo() {
        // isShowLoading is false for this check, while getUserInfo keeps the default.
        launchOnUI(
            task = {
                val result = commonRepository.queryUpgradeInfo()
                _upgradeInfoLiveData.value = result.asResource()
            },
            onFailure = {
                _upgradeInfoLiveData.value = Resource.Error(it)
            },
            isShowLoading = false)
    }

    fun getUserInfo() {
        // The repository is handed the mutable LiveData and writes its own result into it, so this
        // method writes only when the task fails.
        launchOnUI(task = {
            userRepository.getUser(_userInfoLiveData)
        }, onFailure = {
            _userInfoLiveData.value = Resource.Error(it)
        })
    }

    @Throws(InterruptedException::class)
    fun clearData() {
        // runBlocking holds the calling thread until every store write and the vehicle data clear
        // finish, so the session is gone once clearData returns.
        runBlocking {
            DataStoreHelper.saveIsLogin(false)
            DataStoreHelper.saveToken("")
            DataStoreHelper.saveRefreshToken("")
            DataStoreHelper.saveUserId("")
            vehicleRepository.clearLocalVehicleData()
        }
    }
}
