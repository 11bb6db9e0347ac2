/*
 * Collapses the chat bottom sheet once a reply is chosen, suspending until the animation ends.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

@OptIn(ExperimentalMaterialApi::class)
suspend fun replyMessageCollapse(
  chatState: State<ChatState>,
) {
  try {
    chatState.value.modalBottomSheetState.bottomSheetState.collapse()
  } catch (e: Exception) {

    // Exceptions, including cancellation, are printed instead of rethrown to the caller's scope.
    e.printStackTrace()
  }
}
