/*
 * Fetches version-upgrade information from CommonRepository and publishes it as a Resource through
 * read-only LiveData for the screen to observe. Each call to queryVersionUpgradeInfo starts a new
 * fetch.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.data.source.repository.CommonRepository

import javax.inject.Inject

class AboutUsViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val state: SavedStateHandle
):BaseViewModel(){

    /**
     * 查询版本升级信息
     */
    private val _upgradeInfoLiveData by lazy {
        // Although the property is lazy, upgradeInfoLiveData reads it during construction, so this
        // instance is created right away.
        MutableLiveData<Resource<VersionUpgradeInfo>>()
    }
    val upgradeInfoLiveData: LiveData<Resource<VersionUpgradeInfo>> = _upgradeInfoLiveData
    fun queryVersionUpgradeInfo() {
        // Runs without a loading indicator. On success the response is converted with asResource.
        // On failure the thrown value is wrapped in Resource.Error, so observers see one of the
        // two states.
        launchOnUI(
            task = {
                val response = commonRepository.queryUpgradeInfo()
                _upgradeInfoLiveData.value = response.asResource()
            },
            onFailure = {
                _upgradeInfoLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

}
