/*
 * Implements VehiclesTaskStatesRepository. It builds APIService against NetworkController's base
 * URL and hands the VehicleListParam to getVehiclesTaskStates.
 */
package com.obmevia.ota.net.reponsitory.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.controller.NetworkController
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.APIService
import com.obmevia.ota.net.reponsitory.VehiclesTaskStatesRepository
import com.obmevia.ota.net.request.VehicleListParam
import com.obmevia.ota.net.response.VehicleStatusResponse

import io.reactivex.Observable

class VehiclesTaskStatesImpl:DataRepositoryImpl(),VehiclesTaskStatesRepository {
    override fun baseUrl(): String {
        return NetworkController.getBaseUrl()
    }

    /**
     * Returns the service Observable unchanged, so callers receive the whole list of vehicle
     * states inside one BaseResponse.
     */
    override fun vehiclesTaskStates(param: VehicleListParam): Observable<BaseResponse<List<VehicleStatusResponse>>> {
        return createService(APIService::class.java).getVehiclesTaskStates(param)
    }
}
