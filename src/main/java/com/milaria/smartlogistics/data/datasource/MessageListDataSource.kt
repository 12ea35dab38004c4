package com.milaria.smartlogistics.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.milaria.smartlogistics.data.isSuccess
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.data.request.MessageListReqVo
import com.milaria.smartlogistics.network.api.MessageService
import com.milaria.smartlogistics.network.exception.ServerException

/**
 * Paging source for the message list, keyed by 1-based page index. Each page requests pageSize
 * items, and a short page ends the list.
 */
class MessageListDataSource(
    private val messageService: MessageService,
) : PagingSource<Int, MessageVo>() {

    private val pageSize = 10

    /**
     * Built once and then mutated on every load, so a clientId set by an earlier load stays in the
     * map even when a later lookup returns null.
     */
    private val queryMap: MutableMap<String, String> by lazy {
        mutableMapOf(
            "appId" to "APP_ID_PLACEHOLDER",
            "pageSize" to pageSize.toString(),
        )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageVo> {
        try {
            // A null key means the initial load, which starts at page 1.
            val currentPage = params.key ?: 1

            //首先添加ClientId
            val registrationId = DataStoreHelper.getRegistrationId()
            if (registrationId != null) {
                queryMap["clientId"] = registrationId
            }
            queryMap["pageIndex"] = currentPage.toString()
            //再添加bodyParams
            val response = messageService.getMessageList(queryMap, MessageListReqVo())
            return if (response.isSuccess) {
                val size = response.data?.size ?: 0
                // A page with fewer than pageSize items is taken as the last one. For example, 10
                // items on page 3 gives nextKey 4, while 7 items gives null. A full final page
                // costs one extra request that returns empty.
                val nextKey = if (size < pageSize) null else currentPage + 1
                // prevKey is always null, so the list only ever grows forward.
                LoadResult.Page(
                    data = response.data ?: listOf(),
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                // Throws if a failed response carries no errorCode. The catch below turns that
                // into a LoadResult.Error as well.
                LoadResult.Error(ServerException(response.errorCode!!, response.errorMessage))
            }
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MessageVo>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
