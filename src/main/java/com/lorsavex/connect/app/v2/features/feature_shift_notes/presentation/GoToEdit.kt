/*
 * Pops the back stack to the shift_notes_edit route, keeping that route itself.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.navigation.NavOptionsBuilder

private val goToEdit: NavOptionsBuilder.() -> Unit = {
    popUpTo("shift_notes_edit")
}
