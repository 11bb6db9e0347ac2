/*
 * Returns a handler that copies the Boolean it receives into openDeleteDialog, so a single
 * callback can both open and close the dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

@Composable
internal fun OpenDeleteDialogHandler(
    viewModel: ShiftNotesViewModel
) = { value: Boolean ->
    viewModel.openDeleteDialog = value
}
