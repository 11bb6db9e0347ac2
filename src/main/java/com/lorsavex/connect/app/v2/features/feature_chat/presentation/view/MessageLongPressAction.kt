/*
 * Runs the same long-press steps as detectMessageTaps, packaged as an (Offset) -> Unit object that
 * can be passed wherever a long-press callback is expected. It captures the row index and the
 * state holders at construction and writes them on each call.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.lorsavex.connect.app.core.application.SharedState

class MessageLongPressAction(
    private val index: Int,
    private val list: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        selectedMessageId.value = sharedState.value.messages[index].node.id
        isAudioMessage.value =
            if (sharedState.value.messages[index].node.files.isNotEmpty()) {
                sharedState.value.messages[index].node.files.first().isAudio
            } else {
                false
            }
        isPoll.value =
            sharedState.value.messages[index].node.poll != null
        showReactions.value = true
        // A message counts as outgoing when its author id equals the current user's id, and
        // otherwise the incoming submenu opens; index must be within messages or every lookup here
        // throws.
        if (sharedState.value.messages[index].node.user.id == sharedState.value.currentUser?.id) {
            list.viewModel.setOpenOutgoingSubmenu(true)
        } else {
            list.viewModel.setOpenIncomingSubmenu(true)
        }
        selectedIndex.value = index
        componentPosition.value = offset
    }
}
