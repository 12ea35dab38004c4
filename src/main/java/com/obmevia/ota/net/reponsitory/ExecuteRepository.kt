/*
 * Contract for posting a FeasibilityParam to the applyUp endpoint, fulfilled by
 * ExecuteRepositoryImpl.
 */
package com.obmevia.ota.net.reponsitory

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.request.FeasibilityParam

import io.reactivex.Observable

interface ExecuteRepository:DataRepository{

    fun execute(param:FeasibilityParam):Observable<BaseResponse<Any>>
}
