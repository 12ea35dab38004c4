/*
 * Implements HistoryRepository. It spreads a HistoryListParam over the query arguments of
 * getHistory on an APIService created against NetworkController's base URL.
 */
package com.obmevia.ota.net.reponsitory.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.controller.NetworkController
import com.obmevia.ota.net.APIService
import com.obmevia.ota.net.reponsitory.HistoryRepository
import com.obmevia.ota.net.request.HistoryListParam
import com.obmevia.ota.net.response.HistoryResponse

import io.reactivex.Observable

class HistoryRepositoryImpl:DataRepositoryImpl(),HistoryRepository {
    override fun baseUrl(): String {
        return NetworkController.getBaseUrl()
    }

    override fun getList(param: HistoryListParam): Observable<HistoryResponse> {
        // Passes the fields in the order getHistory declares them: vin, curPage, pageSize,
        // accountId, deviceNumber. Reordering them would silently swap the values between query
        // names.
        return createService(APIService::class.java).getHistory(param.vin,param.curPage,param.pageSize,param.accountId,param.deviceNumber)
    }
}
