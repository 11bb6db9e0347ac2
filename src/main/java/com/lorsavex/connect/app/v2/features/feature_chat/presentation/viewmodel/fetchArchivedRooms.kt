/*
 * Loads one page of archived chat rooms through chatUseCases and, on success, replaces the room
 * list in the shared view model with that page, along with its cursor and has-more flag. The room
 * loading flag is cleared whether the request succeeds or fails.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource

/**
 * Logic for fetching archived rooms
 */

internal suspend fun ChatViewModel.fetchArchivedRooms(
    cursor: String,
    count: Int,
    filter: String
) {
    val roomsResponse = chatUseCases.getRooms(
        cursor,
        count,
        filter,
        archived = true
    )
    when (roomsResponse) {
        is Resource.Success -> {

            // resetRooms runs before setRooms here, while fetchMoreRooms calls setRooms without
            // it.
            LorsavexKotlinApp.sharedViewModel.resetRooms()
            LorsavexKotlinApp.sharedViewModel.setRooms(
                roomsResponse.data?.chatRooms ?: listOf()
            )
            // If data is null, the cursor is stored as an empty string and has-more as false.
            LorsavexKotlinApp.sharedViewModel.setRoomsCursor(
                roomsResponse.data?.cursor ?: ""
            )
            LorsavexKotlinApp.sharedViewModel.setRoomsHasMore(
                roomsResponse.data?.hasNextPage ?: false
            )
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
        }

        is Resource.Error -> {
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
        }
    }
}
