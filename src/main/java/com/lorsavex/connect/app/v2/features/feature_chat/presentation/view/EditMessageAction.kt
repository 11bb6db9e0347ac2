/*
 * Returns a click handler that puts the selected message into edit mode. The handler marks the id
 * as editing in the view model and sends the message text on the application bus as a
 * ChatResetInput. It then closes reactions and both submenus, and collapses the sheet through
 * editMessageCollapse.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatResetInput
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialApi::class)
fun ChatMessageList.editMessageAction(
  screenHeightPx: Int,
  coroutineScope: CoroutineScope,
  selectedMessageId: MutableState<String>,
  sharedState: State<SharedState>,
  showReactions: MutableState<Boolean>,
  chatState: State<ChatState>
) = {
  viewModel.setEditingMessage(selectedMessageId.value)
  (LorsavexApplication.getContext() as LorsavexApplication).bus().send(
    ChatResetInput(
      (sharedState.value.messages).firstOrNull {
        // The first shared message whose node id matches is used. For example, selecting "b" among
        // nodes "a" and "b" sends b's content. With no match, or a null node or content, an empty
        // string is sent.
        it.node?.id == selectedMessageId.value
      }?.node?.content ?: ""
    )
  )
  showReactions.value = false
  viewModel.setOpenOutgoingSubmenu(false)
  viewModel.setOpenIncomingSubmenu(false)

  if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
    // Reached only when requireOffset is below screenHeightPx. collapse suspends, so it must run
    // inside coroutineScope.
    coroutineScope.launch {
      editMessageCollapse(chatState)
    }
  }
}
