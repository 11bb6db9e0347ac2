/*
 * Collapses the chat bottom sheet after an edit starts, suspending while the sheet animates.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ChatMessageList.editMessageCollapse(
  chatState: State<ChatState>,
) {
  try {
    chatState.value.modalBottomSheetState.bottomSheetState.collapse()
  } catch (e: Exception) {
    // Failures, cancellation included, are only printed, so the launched coroutine ends without
    // rethrowing.
    e.printStackTrace()
  }
}
