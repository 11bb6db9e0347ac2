/*
 * Closes the gallery picker: it lowers the caller's gallery flag and hides the add-attachment
 * bottom sheet through the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class ChatMessageListCloseGalleryAction(
    private val chatMessageList: ChatMessageList,
    private val openingGallery: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        openingGallery.value = false
        chatMessageList.viewModel.setShowAddAttachmentBottomSheet(false)
    }
}
