/*
 * Loads a further page of unarchived chat rooms through chatUseCases and passes its rooms, cursor
 * and has-more flag to the shared view model. The loading-more flag is cleared on both branches,
 * so a failed request does not leave it set.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource

/**
 * Logic for fetching more rooms
 */
internal suspend fun ChatViewModel.fetchMoreRooms(
    cursor: String,
    count: Int,
    filter: String
) {
    // Asks for unarchived rooms (archived = false) and skips resetRooms, unlike fetchArchivedRooms.
    val roomsResponse = chatUseCases.getRooms(
        cursor,
        count,
        filter,
        archived = false
    )
    when (roomsResponse) {
        is Resource.Success -> {
            LorsavexKotlinApp.sharedViewModel.setRooms(roomsResponse.data?.chatRooms ?: listOf())
            // If data is null, an empty cursor and a false has-more flag are stored.
            LorsavexKotlinApp.sharedViewModel.setRoomsCursor(roomsResponse.data?.cursor ?: "")
            LorsavexKotlinApp.sharedViewModel.setRoomsHasMore(
                roomsResponse.data?.hasNextPage ?: false
            )
            // This clears the view model's own loading-more flag, not the shared setIsLoadingRoom
            // that fetchArchivedRooms clears.
            setIsLoadingMoreRoom(false)
        }

        is Resource.Error -> {
            setIsLoadingMoreRoom(false)
        }
    }
}
