/*
 * Dismisses the reactions overlay by closing the report dialog and both message submenus in the
 * view model, hiding reactions, then collapsing the modal bottom sheet in a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReactionsDismissAction(
    private val chatMessageList: ChatMessageList,
    private val screenHeightPx: Int,
    private val coroutineScope: CoroutineScope,
    private val showReactions: MutableState<Boolean>,
    private val chatState: State<ChatState>
) : () -> Unit {
    override fun invoke() {
        chatMessageList.viewModel.setShowReportContentDialog(false)
        chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
        chatMessageList.viewModel.setOpenIncomingSubmenu(false)
        showReactions.value = false
        // Collapse the sheet only when it is at least partly on screen
        if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
            // collapse() suspends, so it runs in coroutineScope, and an exception from it is
            // printed and swallowed, leaving the sheet where it was.
            coroutineScope.launch {
                try {
                    chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
