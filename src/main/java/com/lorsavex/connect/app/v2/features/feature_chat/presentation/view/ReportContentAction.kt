/*
 * Returns a handler that opens the report dialog through the view model, then hides both submenus
 * and reactions.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

fun ChatMessageList.reportContentAction(
  showReactions: MutableState<Boolean>,
) = {
  viewModel.setShowReportContentDialog(true)
  viewModel.setOpenOutgoingSubmenu(false)
  viewModel.setOpenIncomingSubmenu(false)
  showReactions.value = false
}

/**
 * Callable that runs onReport and then onDismiss, in that order, on each invoke.
 */
private class ReportContentAction(
    private val onReport: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReport()
        onDismiss()
    }
}
