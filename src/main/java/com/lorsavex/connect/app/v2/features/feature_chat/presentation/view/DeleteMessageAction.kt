/*
 * Returns a click handler for deleting a message rather than running anything at once. When
 * invoked, the handler shows the delete dialog and hides reactions and both submenus. It then
 * collapses the bottom sheet in a coroutine through deleteMessageCollapse.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialApi::class)
fun ChatMessageList.deleteMessageAction(
  screenHeightPx: Int,
  coroutineScope: CoroutineScope,
  showDeleteMessageDialog: MutableState<Boolean>,
  showReactions: MutableState<Boolean>,
  chatState: State<ChatState>
) = {
  showDeleteMessageDialog.value = true
  showReactions.value = false
  viewModel.setOpenOutgoingSubmenu(false)
  viewModel.setOpenIncomingSubmenu(false)
  if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
    coroutineScope.launch {
      deleteMessageCollapse(chatState)
    }
  }
}
