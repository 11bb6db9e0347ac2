/*
 * Returns a callback that closes the delete dialog, deletes the given note if there is one, and
 * clears detailsShiftNote in every case. A null note therefore only resets the dialog state.
 * Composing this function does nothing by itself; all of the work runs when the returned lambda is
 * invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.core.utils.RxBusKt
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.RefreshShiftNotesEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

@Composable
internal fun DeleteShiftNoteAndNavigateBack(
    viewModel: ShiftNotesViewModel,
    shiftNote: ShiftNote?,
    navController: NavHostController
) = {
    viewModel.openDeleteDialog = false
    shiftNote?.let { notNullShiftNote ->
        viewModel.deleteShiftNote(notNullShiftNote)
        // Outside the list screen, ask the list to refresh and leave the details screen
        if (navController.currentBackStackEntry?.destination?.route != "shift_notes_list") {
            // The refresh event is sent before the pop, and both happen only after the delete call
            // has been made.
            RxBusKt.send(RefreshShiftNotesEvent())
            navController.popBackStack()
        }
    }
    viewModel.detailsShiftNote = null
}
