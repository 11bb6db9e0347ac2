/*
 * Returns a callback that starts hiding the bottom sheet and, without waiting for the hide to
 * finish, stores the note as detailsShiftNote and opens the delete dialog. The steps after the
 * hide are the same as in SetDetailsAndOpenDeleteDialog.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ShowDeleteDialogAfterHide(
    coroutineScope: CoroutineScope,
    viewModel: ShiftNotesViewModel,
    shiftNote: ShiftNote?,
    modalBottomSheetState: ModalBottomSheetState
) = {
    coroutineScope.launch {
        // hide() suspends while the sheet animates, so it runs inside launch.
        modalBottomSheetState.hide()
    }
    viewModel.detailsShiftNote = shiftNote
    viewModel.openDeleteDialog = true
}
