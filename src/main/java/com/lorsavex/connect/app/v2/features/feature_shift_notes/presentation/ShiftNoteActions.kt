/*
 * Single callback for reacting to a click on a shift note's options.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

interface ShiftNoteActions {
    fun onOptionsClicked()
}
