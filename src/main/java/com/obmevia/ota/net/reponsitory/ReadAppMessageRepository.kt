/*
 * Contract for reading the app message for a VIN that may be null, fulfilled by
 * ReadAppMessageRepositoryImp.
 */
package com.obmevia.ota.net.reponsitory

import com.obmevia.framework.clean.base.DataRepository
import com.obmevia.framework.net.response.BaseResponse
import com.obmevia.ota.net.response.ReadAppMessageResponse

import io.reactivex.Observable

interface ReadAppMessageRepository:DataRepository {
    fun getReadAppMessage(vin:String?):Observable<BaseResponse<ReadAppMessageResponse>>
}
