/*
 * Scrolls the chat list to the message chosen by search, using an offset derived from the screen
 * height.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.DisplayMetrics
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.application.SharedState

internal suspend fun scrollToSearchMessage(
    listState: LazyListState,
    displayMetrics: DisplayMetrics,
    sharedState: State<SharedState>,
) {
    val messages = sharedState.value.messages
    val index = messages
        .indexOfLast {
            it.node?.id == sharedState.value.searchMessageID
        }
    // indexOfLast picks the last message with the searched id; -1 means none matches, so nothing
    // scrolls.
    if (index == -1) return
    val deviceHeightQuarter = displayMetrics.heightPixels / 2
    // For a 2400 px screen: 2400 / 2 = 1200, and -(1200 - 200) = -1000 is the offset passed.
    val scrollTo = -(deviceHeightQuarter - 200)
    listState.scrollToItem(index, scrollTo)
}
