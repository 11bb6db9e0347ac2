/*
 * Returns a handler that hides reactions and both submenus, then shows the forward dialog. It
 * leaves the bottom sheet untouched.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

fun ChatMessageList.forwardMessageAction(
  showReactions: MutableState<Boolean>,
  showForwardDialog: MutableState<Boolean>
) = {
  showReactions.value = false
  viewModel.setOpenOutgoingSubmenu(false)
  viewModel.setOpenIncomingSubmenu(false)
  showForwardDialog.value = true
}
