/*
 * Fetches more messages for a room around those already in the shared state, on the IO dispatcher,
 * and hands the result to setAfterRoomMessages along with withNext. On either result it clears the
 * loading-more flag and re-enables the scroll listener.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logic for loading more messages after a room is loaded
 * @param withPrevious: whether to load messages before the current messages
 * @param withNext: whether to load messages after the current messages
 */
suspend fun ChatViewModel.loadMoreAfterRoomMessages(
    withPrevious: Boolean,
    withNext: Boolean,
    roomId: String
) {
    withContext(Dispatchers.IO) {
        // With no stored messages there is no anchor id, so the function returns without a
        // request, and the loading flag and scroll listener stay as they were.
        if (LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.isEmpty())
            return@withContext

        // The last stored message anchors the backward request and the first anchors the forward
        // one. A direction that was not asked for passes null.
        val messageBackId = if (withPrevious)
            LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.lastOrNull()?.node?.id
        else
            null

        val messageNextId = if (withNext)
            LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull()?.node?.id
        else
            null

        val messagesResponse = chatUseCases.getRoomMessages(
            roomId,
            messageBackId,
            messageNextId,
            null,
            withPrevious,
            withNext
        )
        when (messagesResponse) {
            is Resource.Success -> {
                setIsLoadingMoreRoomMessages(false)
                setScrollListenerEnabled(true)
                messagesResponse.data?.let {
                    LorsavexKotlinApp.sharedViewModel.setAfterRoomMessages(it, withNext)
                }
            }
            is Resource.Error -> {
                setIsLoadingMoreRoomMessages(false)
                setScrollListenerEnabled(true)
            }
        }
    }
}
