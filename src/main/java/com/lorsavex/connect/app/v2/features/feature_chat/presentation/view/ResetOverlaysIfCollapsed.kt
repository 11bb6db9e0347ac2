/*
 * When the modal bottom sheet is collapsed, clears the reaction data and closes the attachment,
 * poll-votes and create-poll sheets in the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

internal fun ChatMessageList.resetOverlaysIfCollapsed(chatState: State<ChatState>) {
    // In any state other than collapsed, nothing is reset.
    if (chatState.value.modalBottomSheetState.bottomSheetState.isCollapsed) {
        viewModel.setReactionDataList(emptyList())
        viewModel.setShowAddAttachmentBottomSheet(false)
        viewModel.setShowPollVotesBottomSheet(false)
        viewModel.setCreatePollBottomSheet(false)
        viewModel.updatePollViewVotesState("")
    }
}
