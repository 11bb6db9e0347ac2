/*
 * Installs the pointer handler for one chat message row. A long press records which message was
 * chosen, whether its first file is audio and whether it has a poll. It then opens the reactions
 * and the outgoing or incoming submenu, and stores the press position. A plain tap closes the
 * reactions and both submenus. All results go out through the passed MutableState holders and the
 * list's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

import com.lorsavex.connect.app.core.application.SharedState

suspend fun PointerInputScope.detectMessageTaps(
    index: Int,
    list: ChatMessageList,
    sharedState: State<SharedState>,
    selectedMessageId: MutableState<String>,
    isAudioMessage: MutableState<Boolean>,
    isPoll: MutableState<Boolean>,
    showReactions: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    componentPosition: MutableState<Offset>,
) {
    detectTapGestures(
        onLongPress = {
            selectedMessageId.value = sharedState.value.messages[index].node.id
            isAudioMessage.value = if (sharedState.value.messages[index].node.files.isNotEmpty()) {
                // Only the first attachment decides the audio flag, and the isNotEmpty check keeps
                // first() from throwing on a message with no files.
                sharedState.value.messages[index].node.files.first()
                    .isAudio
            } else false
            isPoll.value = sharedState.value.messages[index].node.poll != null

            showReactions.value = true
            if (sharedState.value.messages[index].node.user.id == sharedState.value.currentUser?.id)
                list.viewModel.setOpenOutgoingSubmenu(true)
            else list.viewModel.setOpenIncomingSubmenu(true)

            selectedIndex.value = index

            componentPosition.value = it

        },
        onTap = {
            showReactions.value = false
            list.viewModel.setOpenOutgoingSubmenu(false)
            list.viewModel.setOpenIncomingSubmenu(false)
        },
    )
}
