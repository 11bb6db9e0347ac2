/*
 * Packages the copy action as a plain () -> Unit, so it can be passed wherever a click callback is
 * expected. It captures the State holders and reads their current values at each call, not at
 * construction.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Copies the selected message's text to the clipboard, closes the reactions and submenus
 * and collapses the bottom sheet if it is open.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ChatMessageListCopyMessageAction(
    private val chatMessageList: ChatMessageList,
    private val viewModel: ChatViewModel,
    private val screenHeightPx: Int,
    private val coroutineScope: CoroutineScope,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val showReactions: MutableState<Boolean>,
    private val chatState: State<ChatState>
) : () -> Unit {
    /**
     * The content comes from the message whose node id equals selectedMessageId. A missing message
     * or null content copies an empty string.
     */
    override fun invoke() {
        chatMessageList.copyTextToClipboard(
            sharedState.value.messages.find {
                it.node?.id == selectedMessageId.value
            }?.node?.content ?: ""
        )
        // The reaction picker and both submenus are closed on every call, whether or not the sheet
        // is open.
        showReactions.value = false
        viewModel.setOpenOutgoingSubmenu(false)
        viewModel.setOpenIncomingSubmenu(false)
        // An offset below the screen height counts as an open sheet. For example, with
        // screenHeightPx 2000, an offset of 1200 starts a collapse, while 2000 skips it.
        // requireOffset throws if the sheet's offset has not been set yet.
        if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
            coroutineScope.launch {
                // The collapse runs in the captured scope. Failures are printed and swallowed,
                // leaving the sheet where it was.
                try {
                    chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
