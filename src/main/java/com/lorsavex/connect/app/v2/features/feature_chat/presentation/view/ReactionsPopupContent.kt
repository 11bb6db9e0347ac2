/*
 * Shows the reactions popup for a single message.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.ReactionsPopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ReactionsPopupContent(
    coroutineScope: CoroutineScope,
    list: ChatMessageList,
    message: ChatMessage,
    showReactions: MutableState<Boolean>,
) {
    // Picking a reaction hides the popup and closes both submenus. It then reacts through the
    // list's view model, all inside the given coroutine scope.
    ReactionsPopup { reaction ->
        coroutineScope.launch {
            showReactions.value = false
            list.getViewModel().setOpenOutgoingSubmenu(false)
            list.getViewModel().setOpenIncomingSubmenu(false)
            // The reaction is tied to the message's node id.
            list.getViewModel().reactToMessage(reaction, message.node.id)
        }
    }
}
