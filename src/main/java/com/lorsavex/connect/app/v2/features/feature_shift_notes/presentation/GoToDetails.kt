/*
 * Pops the back stack to the shift_notes_list route, keeping that route itself.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.navigation.NavOptionsBuilder

private val goToDetails: NavOptionsBuilder.() -> Unit = {
    popUpTo("shift_notes_list")
}
