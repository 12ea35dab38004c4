/*
 * Loads paged history lists of remote vehicle operations and of vehicle calls. Each loader takes a
 * page index and builds a request with a fixed page size. It then posts the repository result, or
 * a Resource.Error, to its own LiveData. Pages are not merged here, so each post replaces the
 * previous value.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.CallVehicleRecordVo
import com.milaria.smartlogistics.data.model.OperateVehicleRecordVo
import com.milaria.smartlogistics.data.request.CallVehicleRecordReqVo
import com.milaria.smartlogistics.data.request.OperateVehicleRecordReqVo
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository
import javax.inject.Inject

class RemoteControlRecordViewModel
@Inject constructor(
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    private val _operateVehicleRecordLiveData = MutableLiveData<Resource<List<OperateVehicleRecordVo>>>()
    val operateVehicleRecordLiveData: LiveData<Resource<List<OperateVehicleRecordVo>>> get() = _operateVehicleRecordLiveData

    private val _callVehicleRecordLiveData = MutableLiveData<Resource<List<CallVehicleRecordVo>>>()
    val callVehicleRecordLiveData: LiveData<Resource<List<CallVehicleRecordVo>>> get() = _callVehicleRecordLiveData


    companion object {
        /**
         * Both requests share this page size, so changing it changes how many rows one page index
         * covers in both lists.
         */
        private const val PAGE_SIZE = 10
    }


    fun getOperateVehicleRecord(pageIndex: Int) {
        launchOnUI({
            // The VIN is read from DataStore on every call, so a change of default vehicle applies
            // from the next page request onward.
            val vin = DataStoreHelper.getDefaultVehicleVin()
            val req = OperateVehicleRecordReqVo(pageIndex, PAGE_SIZE, vin)
            val result = vehicleStatusRepository.getOperateVehicleRecord(req)
            _operateVehicleRecordLiveData.value = result.asResource()
        }, {
            _operateVehicleRecordLiveData.value = Resource.Error(it)
        })
    }

    fun getCallVehicleRecord(pageIndex: Int) {
        launchOnUI({
            // Unlike the operation history request, this request carries no VIN.
            val req = CallVehicleRecordReqVo(pageIndex, PAGE_SIZE)
            val result = vehicleStatusRepository.getCallVehicleRecord(req)
            _callVehicleRecordLiveData.value = result.asResource()
        }, {
            _callVehicleRecordLiveData.value = Resource.Error(it)
        })
    }


}
