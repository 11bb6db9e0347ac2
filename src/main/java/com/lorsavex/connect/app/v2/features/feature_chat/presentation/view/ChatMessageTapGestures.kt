/*
 * Turns pointer input on a chat message element into two actions: a long press runs
 * OpenMessageMenuAction and a plain tap runs OpenCarouselOnTap. Both receive the same state
 * holders, so anything either one writes is seen by the composables that read those holders.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.lorsavex.connect.app.core.application.SharedState

/**
 * Suspends while the pointer input block is active and forwards every parameter unchanged; only
 * the tap action receives indexRow.
 */
internal suspend fun PointerInputScope.detectChatMessageTaps(
    index: Int,
    chatMessageList: ChatMessageList,
    sharedState: State<SharedState>,
    selectedMessageId: MutableState<String>,
    isAudioMessage: MutableState<Boolean>,
    isPoll: MutableState<Boolean>,
    showReactions: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    componentPosition: MutableState<Offset>,
    indexRow: Int,
) {
    // Both actions receive index, chatMessageList, sharedState and showReactions;
    // selectedMessageId, isAudioMessage, isPoll, selectedIndex and componentPosition go only to
    // the long press menu.
    detectTapGestures(
        onLongPress = OpenMessageMenuAction(
            index = index,
            chatMessageList = chatMessageList,
            sharedState = sharedState,
            selectedMessageId = selectedMessageId,
            isAudioMessage = isAudioMessage,
            isPoll = isPoll,
            showReactions = showReactions,
            selectedIndex = selectedIndex,
            componentPosition = componentPosition
        ),
        onTap = OpenCarouselOnTap(
            index = index,
            list = chatMessageList,
            indexRow = indexRow,
            sharedState = sharedState,
            showReactions = showReactions
        )
    )
}
