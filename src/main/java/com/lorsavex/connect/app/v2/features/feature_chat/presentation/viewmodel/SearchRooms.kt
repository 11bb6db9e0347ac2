/*
 * Reloads the shared room list with the first page of rooms that match the current filter, then
 * clears the loading flag.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ChatRoomsResponse

internal suspend fun ChatViewModel.searchRooms() {
    val roomFilter = _chatState.value.roomListFilter
    // Searches with an empty query string and a page size of 10, filtered by roomListFilter.
    when (val response = chatUseCases.searchRooms("", 10, roomFilter)) {
        is Resource.Success -> {
            // If the payload is not a ChatRoomsResponse, the list and cursor are set empty and
            // hasMore is false.
            LorsavexKotlinApp.sharedViewModel.resetRooms()
            LorsavexKotlinApp.sharedViewModel.setRooms((response.data as? ChatRoomsResponse)?.chatRooms ?: emptyList())
            LorsavexKotlinApp.sharedViewModel.setRoomsCursor((response.data as? ChatRoomsResponse)?.cursor ?: "")
            LorsavexKotlinApp.sharedViewModel.setRoomsHasMore((response.data as? ChatRoomsResponse)?.hasNextPage == true)
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)

        }

        is Resource.Error -> {
            // On error the existing rooms stay as they were, and only the loading flag is cleared.
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
        }

    }
}
