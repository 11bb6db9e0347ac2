/*
 * Returns a click handler that marks the selected message as the reply target in the view model.
 * The handler then hides reactions and both submenus. When the sheet is on screen, it collapses
 * the sheet in a coroutine through replyMessageCollapse.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialApi::class)
fun ChatMessageList.replyMessageAction(
  screenHeightPx: Int,
  coroutineScope: CoroutineScope,
  selectedMessageId: MutableState<String>,
  showReactions: MutableState<Boolean>,
  chatState: State<ChatState>
) = {
  viewModel.setReplyingMessage(selectedMessageId.value)
  showReactions.value = false
  viewModel.setOpenOutgoingSubmenu(false)
  viewModel.setOpenIncomingSubmenu(false)
  if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
    // Runs only when requireOffset is below screenHeightPx. requireOffset throws if the sheet has
    // no offset yet.
    coroutineScope.launch {
      replyMessageCollapse(chatState)
    }
  }
}
