/*
 * Selects the message at a fixed list index and opens its submenu in response to a press at the
 * given offset. Each call reads the message from shared state and writes its id, audio flag and
 * poll flag. It then shows the reaction row and opens the outgoing or incoming submenu. Finally it
 * stores the index and offset for placing the menu.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.lorsavex.connect.app.core.application.SharedState

internal class OpenMessageMenuAction(
    private val index: Int,
    private val chatMessageList: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        writeSelectedMessageId(selectedMessageId, readSharedState(sharedState).messages[index].node.id)
        writeIsAudioMessage(
            isAudioMessage,
            if (readSharedState(sharedState).messages[index].node.files.isNotEmpty()) {
                readSharedState(sharedState).messages[index].node.files.first().isAudio
            } else {
                false
            },
        )
        writeIsPoll(
            isPoll,
            readSharedState(sharedState).messages[index].node.poll != null || false,
        )
        writeShowReactions(showReactions, true)
        // With no current user the right side is null, so the message counts as incoming.
        if (readSharedState(sharedState).messages[index].node.user.id == readSharedState(sharedState).currentUser?.id) {
            chatMessageList.viewModel.setOpenOutgoingSubmenu(true)
        } else {
            chatMessageList.viewModel.setOpenIncomingSubmenu(true)
        }
        writeSelectedIndex(selectedIndex, index)
        writeComponentPosition(componentPosition, offset)
    }
}
