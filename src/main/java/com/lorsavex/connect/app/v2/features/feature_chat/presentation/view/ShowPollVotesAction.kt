/*
 * Callback that opens the poll-votes bottom sheet for the message at a given index. It writes that
 * message's id into the shared selected-id state and raises the view model's show flag. It then
 * launches a coroutine on the scope to expand the sheet taken from the current chat state, since
 * expand suspends.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowPollVotesAction : Function0<Unit> {
    override fun invoke() {
        // index must fall within the shared state's message list, or get throws before anything
        // else changes.
        this.selectedMessageId.value = this.sharedState.value.messages.get(index).node.id
        list.viewModel.setShowPollVotesBottomSheet(true)
        this.scope.launch {
            val state = chatState.value
            val bottomSheetState = state.modalBottomSheetState.bottomSheetState
            bottomSheetState.expand()
        }
    }

    internal final val index: Int
    internal final val list: ChatMessageList
    internal final val scope: CoroutineScope

    internal final val sharedState: State<SharedState>
    internal final val selectedMessageId: MutableState<String>
    internal final val chatState: State<ChatState>

    constructor(
        index: Int,
        list: ChatMessageList,
        scope: CoroutineScope,
        sharedState: State<SharedState>,
        selectedMessageId: MutableState<String>,
        chatState: State<ChatState>
    ) {
        this.index = index
        this.list = list
        this.scope = scope
        this.sharedState = sharedState
        this.selectedMessageId = selectedMessageId
        this.chatState = chatState
    }
}
