/*
 * Handles taps on one chat message row. A long press records several things in state holders owned
 * by the caller: the message's id, whether its first file is audio, whether it has a poll, the row
 * index and the press offset. It then shows reactions and opens the outgoing submenu when the
 * author matches the current user, or the incoming one otherwise. A tap on a message with files
 * closes those menus and adds a carrousel fragment for the files to the back stack. Each handler
 * looks the message up in shared state by index when the gesture fires.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentTransaction

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

/**
 * index selects the message in sharedState's messages and must still be in range when a gesture
 * fires; indexRow is only passed to the carrousel together with the files.
 */
private suspend fun PointerInputScope.chatMessageMenuTapGestures(
    index: Int,
    chatMessageList: ChatMessageList,
    sharedStateDelegate: State<SharedState>,
    selectedMessageIdDelegate: MutableState<String>,
    isAudioMessageDelegate: MutableState<Boolean>,
    isPollDelegate: MutableState<Boolean>,
    showReactionsDelegate: MutableState<Boolean>,
    selectedIndexDelegate: MutableState<Int>,
    componentPositionDelegate: MutableState<Offset>,
    indexRow: Int
){
    // Suspends while the pointer input is active and calls the matching handler for each detected
    // gesture.
    detectTapGestures(
        // Long press selects the message and opens the reactions and the outgoing or incoming submenu
        onLongPress = { componentPosition ->
            selectedMessageIdDelegate.value =
                sharedStateDelegate.value.messages[index].node.id
            isAudioMessageDelegate.value =
                sharedStateDelegate.value.messages[index].node.files.isNotEmpty() &&
                        sharedStateDelegate.value.messages[index].node.files.first()
                            .isAudio
            isPollDelegate.value = sharedStateDelegate.value.messages[index].node.poll != null
            showReactionsDelegate.value = true
            if (sharedStateDelegate.value.messages[index].node.user.id == sharedStateDelegate.value.currentUser?.id) {
                chatMessageList.viewModel.setOpenOutgoingSubmenu(true)
            } else {
                // Also reached when currentUser is null, because the safe call then yields null
                // and the ids no longer match.
                chatMessageList.viewModel.setOpenIncomingSubmenu(true)
            }
            selectedIndexDelegate.value = index
            componentPositionDelegate.value = componentPosition
        },
        // Tap on a message with files closes the menus and shows the files in a carrousel
        onTap = {
            if (!sharedStateDelegate.value.messages[index].node.files.isNullOrEmpty()) {
                showReactionsDelegate.value = false
                chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
                chatMessageList.viewModel.setOpenIncomingSubmenu(false)
                val carrouselFragment = AlkCarrousel.newInstance(
                    sharedStateDelegate.value.messages[index].node.files,
                    indexRow
                )
                // With no fragment manager, the safe calls below skip the whole transaction, so
                // the tap only closes the menus.
                val fragmentManager = chatMessageList.fragmentManager
                val fragmentTransaction: FragmentTransaction? =
                    fragmentManager?.beginTransaction()
                fragmentTransaction?.add(
                    R.id.main_content,
                    carrouselFragment,
                    "AlkCarrousel"
                )
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }
        }
    )
}
