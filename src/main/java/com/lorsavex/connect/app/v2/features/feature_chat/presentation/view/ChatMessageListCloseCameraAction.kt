/*
 * Closes the camera picker: it lowers the caller's camera flag and hides the add-attachment bottom
 * sheet through the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class ChatMessageListCloseCameraAction(
    private val chatMessageList: ChatMessageList,
    private val openingCamera: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        openingCamera.value = false
        chatMessageList.viewModel.setShowAddAttachmentBottomSheet(false)
    }
}
