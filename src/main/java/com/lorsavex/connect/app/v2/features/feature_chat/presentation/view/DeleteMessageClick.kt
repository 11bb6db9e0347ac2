/*
 * Confirms a message deletion: it asks the view model to delete the selected message, hides the
 * reaction bar and both submenus, collapses the bottom sheet if any of it is still on screen, and
 * finally hides the confirmation dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteMessageClick(
  private val chatMessageList: ChatMessageList,
  private val screenHeightPx: Int,
  private val coroutineScope: CoroutineScope,
  private val selectedMessageId: MutableState<String?>,
  private val showReactions: MutableState<Boolean>,
  private val chatState: State<ChatState>,
  private val showDeleteMessageDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
            // A null selection is passed on as an empty id rather than skipped.
            chatMessageList.viewModel.deleteMessage(selectedMessageId.value ?: "")

            showReactions.value = false

            chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
            chatMessageList.viewModel.setOpenIncomingSubmenu(false)

            // The sheet is still on screen, so collapse it
            if (chatState.value.modalBottomSheetState.bottomSheetState.requireOffset() < screenHeightPx) {
                // The offset is the sheet's top edge in pixels; with screenHeightPx 2000, an
                // offset of 1200 means it is visible and gets collapsed, while 2000 skips the
                // collapse.
                coroutineScope.launch {
                    try {
                        chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Runs without waiting for the collapse.
            showDeleteMessageDialog.value = false
        }
}
