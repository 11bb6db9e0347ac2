/*
 * Forwards each edit of the note text to the view model's updateNote, along with the isUpdate flag
 * that was given at construction.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

class NoteTextChanged(
    private val viewModel: ShiftNotesViewModel,
    private val isUpdate: Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.updateNote(text, isUpdate)
    }
}
