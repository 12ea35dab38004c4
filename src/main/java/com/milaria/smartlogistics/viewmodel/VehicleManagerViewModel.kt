/*
 * Exposes the repository's paged vehicle list as a Flow, with loaded pages cached in the view
 * model's scope.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.milaria.smartlogistics.data.model.VehicleInfoVo
import com.milaria.smartlogistics.data.source.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VehicleManagerViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * cachedIn keeps loaded pages while viewModelScope lives. Each call, however, runs
     * getVehicleList() again and returns a separate cached flow.
     */
    fun getVehicleList(): Flow<PagingData<VehicleInfoVo>> =
        vehicleRepository.getVehicleList().flow.cachedIn(viewModelScope)

}
