/*
 * Reports the selected message, then closes the reactions overlay: the view model gets the report,
 * a success alert shows at once, both submenus close, reactions are hidden and the bottom sheet
 * collapses in a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.utils.AlertManager
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReportMessageAction(
    private val chatMessageList: ChatMessageList,
    private val screenHeightPx: Int,
    private val coroutineScope: CoroutineScope,
    private val selectedMessageId: MutableState<String>,
    private val showReactions: MutableState<Boolean>,
    private val chatState: State<ChatState>
) : () -> Unit {
    override fun invoke() {
        chatMessageList.viewModel.reportMessage(selectedMessageId.value ?: "")

        // The alert has an empty title and appears without waiting for any result from
        // reportMessage.
        AlertManager.showSuccess(
            chatMessageList.requireActivity(),
            "",
            "Message reported successfully"
        )

        // Unlike ReactionsDismissAction, this action does not clear the report dialog flag.
        chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
        chatMessageList.viewModel.setOpenIncomingSubmenu(false)
        showReactions.value = false
        // Collapse the sheet only when it is at least partly on screen
        if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
            // A failed collapse is only printed, as in ReactionsDismissAction.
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
