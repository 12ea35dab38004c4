/*
 * Contract for querying task states for a list of vehicles, fulfilled by VehiclesTaskStatesImpl.
 * It returns the list inside the common envelope.
 */
package com.obmevia.ota.net.reponsitory

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.request.VehicleListParam
import com.obmevia.ota.net.response.VehicleStatusResponse

import io.reactivex.Observable

interface VehiclesTaskStatesRepository:DataRepository {
    fun vehiclesTaskStates(param:VehicleListParam):Observable<BaseResponse<List<VehicleStatusResponse>>>
}
