package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

/**
 * Returns the click handler that opens the report dialog and hides menus.
 */
fun ChatMessageList.reportContentAction(
  showReactions: MutableState<Boolean>,
) = {
  viewModel.showReportContentDialog = true
  viewModel.openOutgoingSubmenu = false
  viewModel.openIncomingSubmenu = false
  showReactions.value = false
}
