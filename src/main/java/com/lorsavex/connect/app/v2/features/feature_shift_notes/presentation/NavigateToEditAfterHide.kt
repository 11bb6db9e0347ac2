/*
 * Returns a callback that starts hiding the bottom sheet and then navigates to the note's edit
 * route without waiting for the sheet to finish hiding. A null note produces an empty id.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NavigateToEditAfterHide(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    shiftNote: ShiftNote?,
    modalBottomSheetState: ModalBottomSheetState
) = {
    coroutineScope.launch {
        // hide() suspends while the sheet animates, so it has to run inside the launched
        // coroutine.
        modalBottomSheetState.hide()
    }
    val id = shiftNote?.id ?: ""
    val route = ShiftNotesFragment.shiftNoteEditRoute(shiftNoteId = id, goToComments = false)
    navController.navigate(route) {
        // Pops the entries above an existing shift_notes_edit entry before the new route is
        // pushed.
        popUpTo("shift_notes_edit")
    }
}
