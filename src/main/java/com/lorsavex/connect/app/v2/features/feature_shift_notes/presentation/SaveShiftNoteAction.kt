/*
 * Turns saving into a no-argument callback; onDismiss goes to saveShiftNote as its completion
 * lambda, so it runs only when the view model calls it.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

internal class SaveShiftNoteAction(
    private val viewModel: ShiftNotesViewModel,
    private val onDismiss: () -> Unit
): () -> Unit {
    override fun invoke() {
        viewModel.saveShiftNote {
            onDismiss()
        }
    }
}
