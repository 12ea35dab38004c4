/*
 * Fetches the user's TSP role and the real-name authentication config, each into its own LiveData
 * of Resource, with failures posted as Resource.Error. Both requests pass isShowLoading = false.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.cons.CONFIG_REAL_NAME_AUTHENTICATION
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.ConfigVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class TSPHomeViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _userTspRoleLiveData = MutableLiveData<Resource<String>>()
    val userTspRoleLiveData: LiveData<Resource<String>> = _userTspRoleLiveData

    /**
     * Exposed read-only through getAuthenticationConfigLiveData rather than through a property.
     */
    private val _authenticationConfigLiveData = MutableLiveData<Resource<List<ConfigVo>>>()

    fun getAuthenticationConfigLiveData(): LiveData<Resource<List<ConfigVo>>> = _authenticationConfigLiveData

    /**
     * The TSP role decides which home the fragment shows.
     */
    fun getUserRole() {
        launchOnUI({
            // Setting value directly requires this block to run on the main thread, as LiveData's
            // setValue demands.
            _userTspRoleLiveData.value = tspRepository.getUserRole()
        }, {
            _userTspRoleLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }

    /**
     * The real-name verification page's address comes from the server's config.
     */
    fun getAuthenticationConfig() {
        launchOnUI({
            // Asks for the config under the CONFIG_REAL_NAME_AUTHENTICATION key; the result is a
            // list of ConfigVo.
            _authenticationConfigLiveData.value = tspRepository.getConfig(CONFIG_REAL_NAME_AUTHENTICATION)
        }, {
            _authenticationConfigLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }
}
