/*
 * Contract for one page of vehicle history, fulfilled by HistoryRepositoryImpl from a
 * HistoryListParam.
 */
package com.obmevia.ota.net.reponsitory

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.ota.net.request.HistoryListParam
import com.obmevia.ota.net.response.HistoryResponse

import io.reactivex.Observable

interface HistoryRepository:DataRepository{

    fun getList(param:HistoryListParam):Observable<HistoryResponse>
}
