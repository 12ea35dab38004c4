/*
 * Contract for querying a vehicle task, fulfilled by CheckTaskRepositoryImpl through the
 * getVehicleTask endpoint.
 */
package com.obmevia.ota.net.reponsitory

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.request.TaskParam
import com.obmevia.ota.net.response.TaskResponse

import io.reactivex.Observable

interface CheckTaskRepository : DataRepository {

    fun queryTask(param: TaskParam): Observable<BaseResponse<TaskResponse>>
}
