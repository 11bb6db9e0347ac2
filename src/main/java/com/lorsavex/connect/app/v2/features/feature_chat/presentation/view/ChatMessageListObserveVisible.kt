/*
 * snapshotFlow re-emits the visible item list each time the layout changes. The collector works
 * out the first and last visible index and drops repeats by comparing them with the pair kept in
 * the caller's states. When index 0 or the last message shows, it saves the scroll anchor, sets
 * the loading flag and asks the view model for a page. The loading flag stops a second request
 * until the view model clears it. collect suspends until the calling coroutine is cancelled.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

// Watches the visible range of the list and pages in older or newer messages when either end is reached.
internal suspend fun observeVisibleMessages(
    chatMessageList: ChatMessageList,
    listState: LazyListState,
    prevFirstVisibleIndex: MutableState<Int>,
    prevLastVisibleIndex: MutableState<Int>,
    sharedState: State<SharedState>,
    chatState: State<ChatState>,
    scrollOffset: MutableState<Int>,
    scrollItemOffset: MutableState<Int>,
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
        .collect { visibleItems ->
            // The view model turns the listener off while a page loads and on again just before it is added.
            if (!chatState.value.scrollListenerEnabled) return@collect
            // An empty visible list gives 0 for both ends, which counts as reaching the top.
            val firstVisibleItemIndex = visibleItems.minByOrNull { it.index }?.index ?: 0
            val lastVisibleItemIndex  = visibleItems.maxByOrNull { it.index }?.index ?: 0
            // Example: scrolling within rows 3..10 emits new item info with the same range, so it
            // returns here and no request repeats.
            if (firstVisibleItemIndex == prevFirstVisibleIndex.value &&
                lastVisibleItemIndex  == prevLastVisibleIndex.value
            ) return@collect
            prevFirstVisibleIndex.value  = firstVisibleItemIndex
            prevLastVisibleIndex.value   = lastVisibleItemIndex
            // The top is checked first, so a list that fits on screen (0..19 of 20) takes only the
            // top branch. An empty message list makes size - 1 equal -1, which never matches.
            val reachedTop    = firstVisibleItemIndex == 0
            val reachedBottom = lastVisibleItemIndex == sharedState.value.messages.size - 1
            if (reachedTop) {
                // Paging upward also needs messagesHasNextPage.
                if (!chatState.value.isLoadingMoreRoomMessages &&
                    sharedState.value.messagesHasNextPage
                ) {
                    // The anchor is the first visible item and its pixel offset at the moment the
                    // edge was hit, saved before the request starts.
                    scrollOffset.value     = listState.firstVisibleItemScrollOffset
                    scrollItemOffset.value = listState.firstVisibleItemIndex
                    chatMessageList.viewModel.setIsLoadingMoreRoomMessages(true)
                    chatMessageList.roomID?.let {
                        // The flags (true, false) ask for the upward page, and (false, true) at
                        // the bottom asks for the downward one.
                        chatMessageList.viewModel.getMoreAfterRoomMessages(it, true, false)
                    }
                }
            } else if (reachedBottom && !chatState.value.isLoadingMoreRoomMessages) {
                scrollOffset.value     = listState.firstVisibleItemScrollOffset
                scrollItemOffset.value = listState.firstVisibleItemIndex
                chatMessageList.viewModel.setIsLoadingMoreRoomMessages(true)
                chatMessageList.roomID?.let {
                    chatMessageList.viewModel.getMoreAfterRoomMessages(it, false, true)
                }
            }
        }
}
