package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexCommsRoomMessageCountMutation
import com.lorsavex.connect.app.network.apollo.LocalApolloClient

/**
 * Fetches and caches messages for the room identified by [roomId].
 *
 * ## Two load modes
 * **Search mode** (`sharedState.searchMessageMode == true`):
 * Fetches the messages around `sharedState.searchMessageID`:
 * `getRoomMessages(roomId, msgId, msgId, msgId, true, true)`.
 * On success: populates the list, re-enables the scroll listener and sets
 * `searchMessageScroll = true` so the UI scrolls to the target message.
 *
 * **Paged mode** (default):
 * Loads the page of history starting from `sharedState.messagesNextCursor`.
 * On success: re-enables the scroll listener and populates the list.
 *
 * ## Side effects
 * - Calls `updateSelectedRoom(roomId)` unconditionally.
 * - The list is only replaced when [ChatState.selectedRoomId] matches the room of the first
 *   loaded message, so a response for a room the user already left is dropped.
 * - Publishes [SideEffect.OperationFailure] on error.
 * - Finally fires a GraphQL mutation without a callback that resets the unread count for
 *   [roomId].
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ChatViewModel.loadRoomMessages(roomId: String) {
    // Runs before the branches, so the selected room changes even when the fetch fails.
    LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(roomId)
    // This is a single snapshot, so later changes to the shared state are not seen during this
    // load.
    val sharedState = LorsavexKotlinApp.sharedViewModel.sharedState.value
    fun SharedState.updateMessages(messages: MutableList<ChatMessage>, roomId: String, isLoading: Boolean) {
        // On an empty result, firstOrNull gives null, so the list is kept unless no room is
        // selected. Only the loading flag is updated.
        if ((_chatState.value).selectedRoomId == messages.firstOrNull()?.node?.room?.id) {
            LorsavexKotlinApp.sharedViewModel.setRoomMessages(messages)
        }
        LorsavexKotlinApp.sharedViewModel.setIsLoadingMessages(isLoading)
    }

    if (sharedState.searchMessageMode) {
        when (val resource = chatUseCases.getRoomMessages(
            roomId,
            sharedState.searchMessageID,
            sharedState.searchMessageID,
            sharedState.searchMessageID,
            true,
            true
        )) {
            is Resource.Success -> {
                // An unchecked cast. A null payload is treated as an empty list.
                val data = resource.data as List<ChatMessage>?
                sharedState.updateMessages(
                    (data ?: emptyList()).toMutableList(),
                    roomId,
                    false
                )
                setScrollListenerEnabled(true)
                // Set only after the list is populated, so the target message is present when the
                // UI scrolls.
                LorsavexKotlinApp.sharedViewModel.setSearchMessageScroll(true)
            }

            is Resource.Error -> {
                // Errors also clear the loading flag and re-enable scrolling, so the list is not
                // left stuck loading.
                _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage))
                LorsavexKotlinApp.sharedViewModel.setIsLoadingMessages(false)
                setScrollListenerEnabled(true)
            }

            else -> {}
        }
    } else {
        // Unlike search mode, the third argument is the next-page cursor and the last flag is
        // false.
        when (val resource = chatUseCases.getRoomMessages(
            roomId,
            sharedState.searchMessageID,
            sharedState.messagesNextCursor,
            sharedState.searchMessageID,
            true,
            false
        )) {
            is Resource.Success -> {
                setScrollListenerEnabled(true)
                val data = resource.data as List<ChatMessage>?
                sharedState.updateMessages(
                    (data ?: emptyList()).toMutableList(),
                    roomId,
                    false
                )
            }

            is Resource.Error -> {
                _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage))
                setScrollListenerEnabled(true)
                LorsavexKotlinApp.sharedViewModel.setIsLoadingMessages(false)
            }

            else -> {}
        }
    }
    // Runs after every outcome, including errors and other resource states. With no callback, its
    // result is ignored.
    LocalApolloClient.getApolloClient().mutate(
        LorsavexAppMyLorsavexCommsRoomMessageCountMutation(roomId, 0)
    ).enqueue(null)
}
