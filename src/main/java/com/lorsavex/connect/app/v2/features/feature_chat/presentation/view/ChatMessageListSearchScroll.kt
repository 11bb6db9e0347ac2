/*
 * A search scroll request is handled once. The display size is measured, scrollToSearchMessage is
 * started in a child coroutine, and the request flag is cleared.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.DisplayMetrics
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.SharedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls to the message picked from search, measured against the current display, then clears the request.
internal fun CoroutineScope.scrollToSearchedMessage(
    chatMessageList: ChatMessageList,
    listState: LazyListState,
    sharedState: State<SharedState>,
) {
    if (sharedState.value.searchMessageScroll) {
        val displayMetrics = DisplayMetrics()
        // If the activity or window manager is null, the metrics stay unfilled.
        chatMessageList.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        launch {
            scrollToSearchMessage(listState, displayMetrics, sharedState)
        }
        // The flag is cleared right after launch, before the scroll finishes, so calling this
        // again does not start a second scroll.
        LorsavexKotlinApp.sharedViewModel.setSearchMessageScroll(false)
    }
}
