/*
 * Paged update-history reply that implements Result. A request counts as successful only when
 * statusCode is the string "0".
 */
package com.obmevia.ota.net.response

import androidx.annotation.Keep
import com.obmevia.framework.net.response.Result

@Keep
class HistoryResponse(
        val statusCode:String?,
        val statusMessage:String?,
        val pageSize:Int?,
        val curPage:Int?,
        val totalRows:Int?,
        val totalPages:Int?,
        val dataList:List<History>?
):Result{
    override fun isReqOK(): Boolean {
        return statusCode == "0"
    }

    override fun getCode(): Long {
        // A null statusCode gives -1, but a non-numeric one makes toLong throw
        // NumberFormatException.
        return statusCode?.toLong()?:-1
    }

    override fun getMsg(): String? {
        return statusMessage
    }


}
