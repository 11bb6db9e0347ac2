/*
 * Nav options block that pops the back stack up to the shift_notes_list route while navigating.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.navigation.NavOptionsBuilder

internal object PopUpToShiftNotesList : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("shift_notes_list")
    }
}
