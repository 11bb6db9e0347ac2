/*
 * Handles taps on one chat message. A long press builds a ChatMessageListItemPress from the
 * message, its index and the shared selection, reaction and position states, then runs it with the
 * press offset. A plain tap hides the reactions popup, closes both view model submenus and
 * collapses the modal bottom sheet when it is on screen.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Must run inside a pointerInput block, because detectTapGestures keeps suspending while it waits
 * for gestures until that block is cancelled.
 */
suspend fun PointerInputScope.handleMessageTapGestures(
    message: ChatMessage,
    index: Int,
    list: ChatMessageList,
    sharedState: State<SharedState>,
    selectedMessageId: MutableState<String>,
    isAudioMessage: MutableState<Boolean>,
    showReactions: MutableState<Boolean>,
    isPoll: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    componentPosition: MutableState<Offset>,
    screenHeightPx: Int,  // Pass the screen height
    coroutineScope: CoroutineScope,
    chatState: State<ChatState>
) {
    detectTapGestures(
        onLongPress = { offset ->
            ChatMessageListItemPress(
                message,
                index,
                list,
                sharedState,
                selectedMessageId,
                isAudioMessage,
                showReactions,
                isPoll,
                selectedIndex,
                componentPosition
            )(offset)
        },
        onTap = {
            showReactions.value = false
            list.viewModel.setOpenOutgoingSubmenu(false)
            list.viewModel.setOpenIncomingSubmenu(false)
            // Collapse the bottom sheet if it is currently (partly) visible
            if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
                // The tap callback cannot suspend, but collapse() is a suspending animation, so it
                // runs in the caller's scope.
                coroutineScope.launch {
                    // Any exception thrown during the collapse is caught and printed, so it never
                    // reaches the coroutine scope.
                    try {
                        chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    )
}
