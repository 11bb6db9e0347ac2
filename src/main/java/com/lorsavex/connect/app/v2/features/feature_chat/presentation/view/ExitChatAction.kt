package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.LorsavexKotlinApp

/**
 * Returns the click handler. Shared search state outlives this screen, so it and all sheets are
 * reset before the back stack is popped.
 */
fun ChatMessageList.exitChatAction(
  showReactions: MutableState<Boolean>,
) = {
  LorsavexKotlinApp.sharedViewModel.searchMessageID = null
  LorsavexKotlinApp.sharedViewModel.searchMessageMode = false
  viewModel.showReportContentDialog = false
  viewModel.openOutgoingSubmenu = false
  viewModel.openIncomingSubmenu = false
  viewModel.showAddAttachmentBottomSheet = false
  viewModel.reactionDataList = emptyList()
  viewModel.showPollVotesBottomSheet = false
  viewModel.createPollBottomSheet = false
  viewModel.updatePollViewVotesState("")
  showReactions.value = false
  requireActivity().supportFragmentManager.popBackStack()
}
