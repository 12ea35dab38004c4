/*
 * Implements ReadAppMessageRepository. It creates APIService against NetworkController's base URL
 * and forwards the VIN, which may be null, to getReadAppMessage.
 */
package com.obmevia.ota.net.reponsitory.impl

import com.obmevia.framework.clean.base.DataRepositoryImpl
import com.obmevia.framework.controller.NetworkController
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.APIService
import com.obmevia.ota.net.reponsitory.ReadAppMessageRepository
import com.obmevia.ota.net.response.ReadAppMessageResponse

import io.reactivex.Observable

class ReadAppMessageRepositoryImp:DataRepositoryImpl(),ReadAppMessageRepository {
    override fun baseUrl(): String {
        return NetworkController.getBaseUrl()
    }

    /**
     * A null vin is passed through as it is, so the query is sent without it.
     */
    override fun getReadAppMessage(vin: String?): Observable<BaseResponse<ReadAppMessageResponse>> {
        return createService(APIService::class.java).getReadAppMessage(vin)
    }
}
