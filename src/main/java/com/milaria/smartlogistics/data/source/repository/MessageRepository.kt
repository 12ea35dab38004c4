/*
 * Wraps MessageService for push messages: a paged message list, plus read, delete, device binding
 * and unread counting. Every call except the pager identifies the device by the push registration
 * id, which is read from DataStoreHelper at call time. Most results are converted to Resource
 * through asResource. hasUnreadMessage builds on getUnreadCount and reduces the count to a
 * boolean.
 */
package com.milaria.smartlogistics.data.source.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.asResource
import com.milaria.smartlogistics.data.datasource.MessageListDataSource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.data.request.BindPushReqVo
import com.milaria.smartlogistics.data.request.ReadMessageReqVo
import com.milaria.smartlogistics.network.api.MessageService
import com.milaria.smartlogistics.network.exception.ServerException
import javax.inject.Inject

/**
 * com.milaria.smartlogistics.data.source.repository
 * @Decs
 * 推送消息接口
 */
class MessageRepository @Inject constructor(private val messageService: MessageService) {

    /**
     * Loads pages of 10 messages. The factory creates a new MessageListDataSource each time Paging
     * needs a source, because a PagingSource cannot be reused after it is invalidated.
     */
    var messageListPager: Pager<Int, MessageVo> =
        Pager(config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { MessageListDataSource(messageService) })

    suspend fun readMessage(messageId: String): Resource<Any> {
        val registrationId = DataStoreHelper.getRegistrationId()
        // first and last fields keep their defaults
        val readMessageReqVo = ReadMessageReqVo(clientId = registrationId, ids = listOf(messageId))
        return messageService.readMessage(readMessageReqVo).asResource()
    }

    suspend fun deleteMessage(messageId: String): Resource<Any> {
        val registrationId = DataStoreHelper.getRegistrationId()
        // first and last fields keep their defaults
        val readMessageReqVo = ReadMessageReqVo(clientId = registrationId, ids = listOf(messageId))
        return messageService.deleteMessage(readMessageReqVo).asResource()
    }

    suspend fun bindDevice(): Resource<Any> {

        // Without a registration id, binding fails locally with code BIND.001 and no request is
        // sent.
        val registrationId = DataStoreHelper.getRegistrationId() ?: return Resource.Error(
            ServerException("BIND.001", "no registrationId")
        )

        // only the registration id is set, every other field keeps its default
        val bindPushReqVo =
            BindPushReqVo(clientId = registrationId)

        return messageService.bindPush(bindPushReqVo).asResource()
    }

    /**
     * A missing registration id is sent as an empty clientId rather than failing. This returns the
     * raw response, not a Resource.
     */
    suspend fun getUnreadCount() = messageService.getUnReadCount(
        mapOf(
            "appId" to "<APP_ID>",
            "clientId" to (DataStoreHelper.getRegistrationId() ?: "")
        )
    )

    /**
     * Whether any message is unread (the homes' badge); the count arrives as a JSON number.
     */
    suspend fun hasUnreadMessage(): Resource<Boolean> {
        val resource = getUnreadCount().asResource()
        return if (resource is Resource.Success) {
            // The count arrives untyped, so any Number is accepted. For example, 3.0 becomes 3 and
            // gives true. A null or non-numeric value counts as 0 and gives false.
            Resource.Success(((resource.data as? Number)?.toInt() ?: 0) > 0)
        } else {
            Resource.Error(resource.throwable)
        }
    }

}
