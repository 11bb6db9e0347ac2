/*
 * Composable row that shows the free-text body of a shift note with a blank title.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

class NoteRow(private val shiftNote: ShiftNote) :
    @Composable
    @UiComposable
    () -> Unit {

    @Composable
    override fun invoke() {
        // A null note becomes an empty string, so unlike the other rows here this subtitle is
        // never null.
        AlkRowItemText(
            title = "",
            subtitle = shiftNote.note ?: "",
            100
        )
    }
}
