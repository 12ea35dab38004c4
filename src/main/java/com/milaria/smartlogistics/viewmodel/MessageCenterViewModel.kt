/*
 * Exposes the paged message list and marks single messages read or deletes them. The pager's flow
 * is cached in viewModelScope, so collectors share one loaded list instead of restarting paging.
 * Both actions call the repository through launchOnUI and run the caller's changeViewState
 * callback only on Resource.Success.
 */
package com.milaria.smartlogistics.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.MessageVo
import com.milaria.smartlogistics.data.source.repository.MessageRepository
import com.milaria.smartlogistics.utils.toast
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MessageCenterViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val state: SavedStateHandle
) : BaseViewModel() {

    val messageListFlow: Flow<PagingData<MessageVo>> =
        messageRepository.messageListPager.flow.cachedIn(viewModelScope)

    fun readMessage(
        messageId: String,
        changeViewState: (() -> Unit)
    ) {
        launchOnUI(task = {
            val resource = messageRepository.readMessage(messageId)
            if (resource is Resource.Success) {
                // Any non-success result is ignored silently here, unlike in deleteMessage.
                changeViewState()
            }
        })
    }

    fun deleteMessage(
        messageId: String,
        changeViewState: (() -> Unit)
    ) {
        launchOnUI(task = {
            val resource = messageRepository.deleteMessage(messageId)
            if (resource is Resource.Success) {
                changeViewState()
            } else {
                // A failed delete shows the throwable's message as a toast, and nothing is shown
                // if the throwable or its message is null.
                resource.throwable?.message?.toast()
            }
        })
    }
}
