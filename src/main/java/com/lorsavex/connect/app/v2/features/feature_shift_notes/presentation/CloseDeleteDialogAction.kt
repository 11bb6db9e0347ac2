/*
 * Builds a click handler that, when invoked, closes the delete dialog by clearing the view model's
 * openDeleteDialog flag.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

@Composable
internal fun CloseDeleteDialogAction(
    viewModel: ShiftNotesViewModel
) = {
    viewModel.openDeleteDialog = false
}
