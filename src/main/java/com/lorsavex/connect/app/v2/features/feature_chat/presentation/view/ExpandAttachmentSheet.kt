/*
 * Opens the add-attachment bottom sheet in two steps. First it sets the view model's show flag.
 * Then it suspends while expanding the sheet state held in the current chat state, so callers must
 * run it from a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Marks the attachment sheet as shown and expands it
 */
@ExperimentalMaterialApi
@ExperimentalCoroutinesApi
@ExperimentalComposeUiApi
suspend fun expandAttachmentSheet(viewModel: ChatViewModel, chatState: State<ChatState>) {
    // The flag is set before expand() is called, so it is already true while the sheet opens.
    viewModel.setShowAddAttachmentBottomSheet(true)
    chatState.value.modalBottomSheetState.bottomSheetState.expand()
}
