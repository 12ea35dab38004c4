/*
 * Loads a paged list of service stations and a province/city list from TSPRepository, and exposes
 * each as read-only LiveData that wraps a Resource. Each method runs its repository call through
 * launchOnUI and writes the result into its own private MutableLiveData. A failure is written as
 * Resource.Error into that same LiveData, so observers get success and error on one stream. The
 * two loads are independent and share no state.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.DistributorVo
import com.milaria.smartlogistics.data.model.ProvinceItem
import com.milaria.smartlogistics.data.model.QueryDistributorVo
import com.milaria.smartlogistics.data.source.repository.TSPRepository
import javax.inject.Inject

class ServiceStationViewModel @Inject constructor(private val tspRepository: TSPRepository) :
    BaseViewModel() {

    private val _serviceStationLiveData = MutableLiveData<Resource<DistributorVo>>()
    val serviceStationLiveData: LiveData<Resource<DistributorVo>>
        get() = _serviceStationLiveData

    private val _provinceAndCityLiveData = MutableLiveData<Resource<List<ProvinceItem>>>()
    val provinceAndCityLiveData: LiveData<Resource<List<ProvinceItem>>>
        get() = _provinceAndCityLiveData

    /**
     * Asks for one page of 10 entries filtered by city and distributor name, with type fixed at 2.
     * pageNo is passed straight through, so the caller keeps track of paging.
     */
    fun queryServiceStationData(pageNo: Int, city: String, distributorName: String) {
        launchOnUI(
            task = {
                _serviceStationLiveData.value = tspRepository.queryDistributorData(
                    QueryDistributorVo(
                        pageNo = pageNo,
                        pageSize = 10,
                        city = city,
                        distributorName = distributorName,
                        type = 2
                    )
                )
            },
            onFailure = { e ->
                _serviceStationLiveData.value = Resource.Error(e)
            },
            isShowLoading = false
        )
    }

    /**
     * Takes no arguments, so each call fetches the whole list again and replaces the previous
     * value.
     */
    fun getProvinceAndCity() {
        launchOnUI(
            task = {
                _provinceAndCityLiveData.value = tspRepository.getProvinceAndCity()
            },
            onFailure = { e ->
                _provinceAndCityLiveData.value = Resource.Error(e)
            },
            isShowLoading = false
        )
    }

}
