/*
 * Cancels a pending reply or edit on a shift note's comments. It clears both mode flags and both
 * selected comments in the view model, then sends a RemoveFocusEvent on the application bus.
 * Unlike submitting, it sends no input-reset event, so typed text is left in place.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ShiftNoteRemoveFocus(private val viewModel: ShiftNotesViewModel)
    : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.isReplying = false
        viewModel.isEditing = false
        viewModel.commentSelectedParent = null
        viewModel.commentSelected = null
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RemoveFocusEvent())
    }
}
