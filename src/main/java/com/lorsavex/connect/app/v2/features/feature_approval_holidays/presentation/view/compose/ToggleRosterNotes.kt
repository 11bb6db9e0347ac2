/*
 * Click handler that flips the shared flag for showing roster notes, so two calls restore the
 * starting state.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.runtime.MutableState

internal class ToggleRosterNotes(
    private val rosterNotesOpened: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        rosterNotesOpened.value = !rosterNotesOpened.value
    }
}
