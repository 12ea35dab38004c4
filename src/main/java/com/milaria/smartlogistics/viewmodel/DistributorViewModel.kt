/*
 * Backs a distributor screen with two independent requests: a paged distributor search by city and
 * name, and a province-and-city list. Each runs through launchOnUI and writes the TSPRepository
 * Resource result, or a Resource.Error, to its own LiveData. Neither request depends on the other
 * being called first.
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

class DistributorViewModel @Inject constructor(
    private val tspRepository: TSPRepository
): BaseViewModel(){


    private val _distributorLiveData = MutableLiveData<Resource<DistributorVo>>()
    val distributorLiveData: LiveData<Resource<DistributorVo>> = _distributorLiveData

    private val _provinceAndCityLiveData = MutableLiveData<Resource<List<ProvinceItem>>>()
    val provinceAndCityLiveData: LiveData<Resource<List<ProvinceItem>>> = _provinceAndCityLiveData

    /**
     * 查询经销商列表
     */
    fun queryDistributorData(pageNo:Int,city: String, distributorName: String){
        launchOnUI({
            // The fields are set on a default-constructed QueryDistributorVo. Here pageSize is the
            // Int 10, unlike the string "10" sent for cloud classrooms.
            val queryDistributorVo = QueryDistributorVo().apply {
                this.pageNo = pageNo
                this.pageSize = 10
                this.city = city
                this.distributorName = distributorName
            }
            _distributorLiveData.value = tspRepository.queryDistributorData(queryDistributorVo)
        },{
            _distributorLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }


    fun getProvinceAndCity(){
        launchOnUI({
            // This call takes no filters, so each call reloads the whole list and replaces the
            // previous value.
            _provinceAndCityLiveData.value = tspRepository.getProvinceAndCity()
        },{
            _provinceAndCityLiveData.value = Resource.Error(it)
        }, isShowLoading = false)
    }


}
