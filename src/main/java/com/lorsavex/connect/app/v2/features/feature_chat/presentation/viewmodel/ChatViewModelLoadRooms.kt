package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ChatRoomsResponse

/**
 * Fetches a page of rooms for the current user via `chatUseCases.getRooms` and pushes it into
 * the shared view model so the room list can read it reactively.
 *
 * ## Shared view model fields set on success
 * - `resetRooms()` then `setRooms()` — replaces the room list.
 * - `setRoomsCursor()` — cursor for the next page of rooms.
 * - `setRoomsHasMore()` — `true` if more pages exist.
 * - `setIsLoadingRoom(false)` — clears the loading flag.
 *
 * ## Error handling
 * Publishes [SideEffect.OperationFailure] to `_sideEffectChannel` and clears the loading flag.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ChatViewModel.loadRooms(
    cursor: String,
    count: Int,
    filter: String
) {
    val resource = chatUseCases.getRooms(cursor, count, filter, false)
    when (resource) {
        is Resource.Success -> {
            // The list is cleared before the cast, so a null payload still ends with an empty room
            // list.
            LorsavexKotlinApp.sharedViewModel.resetRooms()
            val data = resource.data as ChatRoomsResponse?
            LorsavexKotlinApp.sharedViewModel.setRooms(data?.chatRooms?.toList() ?: listOf())
            // A missing cursor becomes an empty string.
            LorsavexKotlinApp.sharedViewModel.setRoomsCursor(data?.cursor ?: "")
            // A null hasNextPage counts as no further pages.
            LorsavexKotlinApp.sharedViewModel.setRoomsHasMore(data?.hasNextPage == true)
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
        }

        is Resource.Error -> {
            _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage))
            // The loading flag is cleared on both success and error. Any other resource state
            // leaves it unchanged.
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
        }

        else -> {}
    }
}
