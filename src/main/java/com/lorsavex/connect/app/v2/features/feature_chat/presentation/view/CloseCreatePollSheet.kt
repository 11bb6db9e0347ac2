/*
 * Dismisses the create-poll sheet: it starts a collapse of the shared bottom sheet in the given
 * scope and clears the flag that shows the poll content.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseCreatePollSheet(
  private val coroutineScope: CoroutineScope,
  private val chatState: State<ChatState>,
) : () -> Unit {
  override fun invoke() {
                coroutineScope.launch {
                    try {
                        // Errors from the collapse are only printed, so the flag below is still
                        // cleared.
                        chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs as soon as launch returns, before the collapse has finished.
                chatState.value.showCreatePollBottomSheet = false
            }
}
