/*
 * Returns a callback that records the note as detailsShiftNote and then opens the delete dialog.
 * The note is set before the flag, so both are in place when the dialog shows.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

@Composable
internal fun SetDetailsAndOpenDeleteDialog(
    viewModel: ShiftNotesViewModel,
    shiftNote: ShiftNote?
) = {
    viewModel.detailsShiftNote = shiftNote
    viewModel.openDeleteDialog = true
}
