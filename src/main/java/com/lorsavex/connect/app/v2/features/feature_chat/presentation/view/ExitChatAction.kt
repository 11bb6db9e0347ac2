/*
 * Returns a handler that leaves the chat. It clears message search in the shared view model and
 * closes the report dialog, both submenus, the attachment, poll and vote sheets, and reactions. It
 * then empties the reaction and poll vote data and pops the activity's fragment back stack last.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.LorsavexKotlinApp

fun ChatMessageList.exitChatAction(
  showReactions: MutableState<Boolean>,
) = {
  LorsavexKotlinApp.sharedViewModel.setSearchMessageID(null)
  LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(false)
  viewModel.setShowReportContentDialog(false)
  viewModel.setOpenOutgoingSubmenu(false)
  viewModel.setOpenIncomingSubmenu(false)
  viewModel.setShowAddAttachmentBottomSheet(false)
  viewModel.setReactionDataList(emptyList())
  viewModel.setShowPollVotesBottomSheet(false)
  viewModel.setCreatePollBottomSheet(false)
  viewModel.updatePollViewVotesState("")
  showReactions.value = false
  requireActivity().supportFragmentManager.popBackStack()
}
