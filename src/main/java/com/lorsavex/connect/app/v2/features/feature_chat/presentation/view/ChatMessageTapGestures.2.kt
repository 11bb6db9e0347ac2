/*
 * Handles taps on a chat message by passing handlers from chatMessageLongPress and chatMessageTap
 * to detectTapGestures. The long-press builder gets the message index, the list and every state
 * holder, while the tap builder gets only the list and the reactions flag.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.lorsavex.connect.app.core.application.SharedState

private suspend fun PointerInputScope.chatMessageTapGestures(
    index: Int,
    chatMessageList: ChatMessageList,
    sharedStateDelegate: State<SharedState>,
    selectedMessageIdDelegate: MutableState<String>,
    isAudioMessageDelegate: MutableState<Boolean>,
    isPollDelegate: MutableState<Boolean>,
    showReactionsDelegate: MutableState<Boolean>,
    selectedIndexDelegate: MutableState<Int>,
    componentPositionDelegate: MutableState<Offset>
){
    // Both handlers are built once, before detection starts, and serve every gesture until the
    // pointer input is cancelled.
    detectTapGestures(
        onLongPress = chatMessageLongPress(
            index,
            chatMessageList,
            sharedStateDelegate,
            selectedMessageIdDelegate,
            isAudioMessageDelegate,
            isPollDelegate,
            showReactionsDelegate,
            selectedIndexDelegate,
            componentPositionDelegate
        ),
        onTap = chatMessageTap(
            chatMessageList,
            showReactionsDelegate
        )
    )
}
