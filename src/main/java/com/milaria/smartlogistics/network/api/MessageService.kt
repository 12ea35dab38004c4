/*
 * Wraps the push-binding and message-center endpoints: binding a push target, paging messages,
 * counting unread ones, deleting them and marking them read. Paging and the unread count take
 * free-form query maps, and deletion and read-marking share the ReadMessageReqVo body.
 */
package com.milaria.smartlogistics.network.api

import com.milaria.smartlogistics.data.ApiResponse
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.data.request.BindPushReqVo
import com.milaria.smartlogistics.data.request.MessageListReqVo
import com.milaria.smartlogistics.data.request.ReadMessageReqVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * 功能描述：消息服务
 */
interface MessageService {

    /**
     * 注册推送
     * @param bindPushReqVo
     */
    @POST("common-push/public/v1/bind")
    suspend fun bindPush(@Body bindPushReqVo: BindPushReqVo): ApiResponse<Any>

    /**
     * 获取消息列表
     * @param queryMap
     * @return List<MessageVo>
     */
    @POST("message-center/public/v1/message/page")
    suspend fun getMessageList(
        @QueryMap queryMap: Map<String, String>,
        @Body messageListReqVo: MessageListReqVo
    ): ApiResponse<List<MessageVo>>

    /**
     * The count comes back as ApiResponse<Any>, so callers convert its data to a number
     * themselves.
     */
    @GET("message-center/public/v1/message/unread/count")
    suspend fun getUnReadCount(@QueryMap queryMap: Map<String, String>): ApiResponse<Any>

    @HTTP(method = "DELETE", path = "message-center/public/v1/message", hasBody = true)
    suspend fun deleteMessage(@Body readMessageReqVo: ReadMessageReqVo): ApiResponse<Any>

    /**
     * 标记消息已读
     * @param readMessageReqVo ReadMessageReqVo
     * @return ApiResponse<Any>
     */
    @PUT("message-center/public/v1/message/read")
    suspend fun readMessage(@Body readMessageReqVo: ReadMessageReqVo): ApiResponse<Any>

}
