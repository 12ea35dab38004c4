/*
 * Loads the after-sales menu configuration from TSPRepository and exposes it as a Resource-wrapped
 * list through read-only LiveData. getAfterSalesMenu must be called to start each load.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.milaria.smartlogistics.cons.CONFIG_HOME_MENU
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.ConfigVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository

import javax.inject.Inject

class AfterSalesViewModel @Inject constructor(
    private val tspRepository: TSPRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * 查询售后配置
     */
    private val _afterSalesMenuLiveData = MutableLiveData<Resource<List<ConfigVo>>>()
    val afterSalesMenuLiveData: LiveData<Resource<List<ConfigVo>>> = _afterSalesMenuLiveData
    fun getAfterSalesMenu() {
        // Queries the config with the CONFIG_HOME_MENU key. The repository already returns a
        // Resource, so its result is stored without conversion. Failures are stored as
        // Resource.Error, and no loading indicator is shown.
        launchOnUI(
            task = {
                _afterSalesMenuLiveData.value = tspRepository.getConfig(CONFIG_HOME_MENU)
            },
            onFailure = {
                _afterSalesMenuLiveData.value = Resource.Error(it)
            },
            isShowLoading = false
        )
    }

}
