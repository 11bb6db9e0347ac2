/*
 * Returns a callback that navigates to the edit route for the note, using an empty id when the
 * note is null.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

@Composable
internal fun NavigateToShiftNoteEdit(
    navController: NavHostController,
    shiftNote: ShiftNote?,
) = {
    val id = shiftNote?.id ?: ""
    val route = ShiftNotesFragment.shiftNoteEditRoute(shiftNoteId = id, goToComments = false)
    navController.navigate(route) {
        // Clears the entries above any existing shift_notes_edit entry first.
        popUpTo("shift_notes_edit")
    }
}
