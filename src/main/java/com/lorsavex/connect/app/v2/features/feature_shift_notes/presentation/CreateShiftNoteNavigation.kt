/*
 * A no-argument callback that opens the "shift_notes_create" route, popping the back stack to
 * "shift_notes_list" first.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.navigation.NavHostController

internal class CreateShiftNoteNavigation(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("shift_notes_create", PopUpToShiftNotesList)
    }
}
