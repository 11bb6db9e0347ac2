/*
 * Switches from the add-attachment sheet to the create-poll sheet through the view model, clearing
 * the attachment flag before setting the poll one.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

internal class CreatePollAction(
  private val chatMessageList: ChatMessageList,
) : () -> Unit {
  override fun invoke() {
                // Open the Create Poll bottom sheet
                chatMessageList.viewModel.setShowAddAttachmentBottomSheet(false)
                chatMessageList.viewModel.setCreatePollBottomSheet(true)
            }
}
