package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

// Accessors of the create screen's remembered flags and picks, as its click handlers use them.

internal fun setShowCameraDialog(showCameraDialog: MutableState<Boolean>, value: Boolean) {
    showCameraDialog.value = value
}

internal fun setShowAttachmentDialog(showAttachmentDialog: MutableState<Boolean>, value: Boolean) {
    showAttachmentDialog.value = value
}

internal fun setShowBottomSheet(showBottomSheet: MutableState<Boolean>, value: Boolean) {
    showBottomSheet.value = value
}

internal fun setSelectedAttachmentPosition(selectedAttachmentPosition: MutableState<Int>, value: Int) {
    selectedAttachmentPosition.value = value
}

internal fun getSelectedAttachmentPosition(selectedAttachmentPosition: MutableState<Int>): Int =
    selectedAttachmentPosition.value

/**
 * Files picked from the gallery join the item's attachments and are uploaded.
 */
internal suspend fun uploadSelectedFiles(viewModel: LostAndFoundViewModel, files: List<File>) {
    viewModel.addMoreFiles(files)
}
