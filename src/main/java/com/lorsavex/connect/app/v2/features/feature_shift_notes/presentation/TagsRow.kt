/*
 * Composable row that lists a shift note's tag names as one joined string under a localized tags
 * title.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

class TagsRow(private val shiftNote: ShiftNote) :
    @Composable
    @UiComposable
    () -> Unit {

    @Composable
    override fun invoke() {
        // A null tag list gives a null subtitle, while an empty list gives an empty string. Tags
        // named A and B read "A; B".
        AlkRowItemText(
            title = stringResource(id = R.string.tags),
            subtitle = shiftNote.tags?.joinToString("; ") { it.name },
        )
    }
}
