/*
 * Click action that opens the shift_notes_create route, with the back stack popped up to
 * shift_notes_list as part of that navigation.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.navigation.NavHostController

internal class ShiftNotesCreateNavigation(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("shift_notes_create", PopUpToShiftNotesList)
    }
}
