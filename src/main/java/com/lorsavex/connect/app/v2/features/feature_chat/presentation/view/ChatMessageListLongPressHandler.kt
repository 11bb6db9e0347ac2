/*
 * Handles a long press on the message at a fixed index. It reads that message from the current
 * shared state, records which message was pressed and what kind it is, opens the reactions view
 * and the outgoing or incoming submenu, and stores the index and press position.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.lorsavex.connect.app.core.application.SharedState

private class ChatMessageListLongPressHandler(
    private val index: Int,
    private val chatMessageList: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
) : Function1<Offset, Unit> {

    override fun invoke(position: Offset) {
        // The index is applied to the list held at press time. It must still be within that list,
        // or the lookup throws.
        selectedMessageId.value = sharedState.value.messages[index].node.id
        // Only the first file decides this. For example, files [audio, image] give true and an
        // empty list gives false.
        isAudioMessage.value =
            if (sharedState.value.messages[index].node.files.isNotEmpty()) {
                sharedState.value.messages[index].node.files.first().isAudio
            } else {
                false
            }
        isPoll.value = sharedState.value.messages[index].node.poll != null
        showReactions.value = true
        // A null current user gives null on the right side, which a non-null author id never
        // equals, so the incoming submenu opens.
        if (sharedState.value.messages[index].node.user.id == sharedState.value.currentUser?.id) {
            chatMessageList.viewModel.setOpenOutgoingSubmenu(true)
        } else {
            chatMessageList.viewModel.setOpenIncomingSubmenu(true)
        }
        selectedIndex.value = index
        componentPosition.value = position
    }
}
