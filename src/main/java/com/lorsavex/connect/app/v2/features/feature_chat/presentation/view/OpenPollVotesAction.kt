/*
 * Opens the poll-votes bottom sheet for the message at a given list position. It records which
 * message was chosen, raises the view model's sheet flag, then expands the sheet in a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenPollVotesAction(
    private val index: Int,
    private val chatMessageList: ChatMessageList,
    private val coroutineScope: CoroutineScope,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val chatState: State<ChatState>
) : Function0<Unit> {
    override fun invoke() {
        // Reads the id from the messages list at call time, so index must still be within that
        // list's bounds when the action fires.
        selectedMessageId.value = sharedState.value.messages[index].node.id
        chatMessageList.viewModel.setShowPollVotesBottomSheet(true)
        // expand is launched in the scope so invoke itself returns at once.
        coroutineScope.launch {
            chatState.value.modalBottomSheetState.bottomSheetState.expand()
        }
    }
}
