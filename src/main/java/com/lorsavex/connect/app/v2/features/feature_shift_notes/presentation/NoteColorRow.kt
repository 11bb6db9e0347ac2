/*
 * Composable wrapper that renders a list of composable sub-rows as one note item tinted by the
 * shift note's colour code. Callers fill the list, for example with the row classes in this
 * package, which share its function type, and pass it in with the note. Invoking the object draws
 * everything.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.colorResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemNote
import com.lorsavex.connect.app.ui.legacy.compose.theme.getColor
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

class NoteColorRow(
    private val noteSubitemsList: MutableList<@Composable @UiComposable () -> Unit>,
    private val shiftNote: ShiftNote,
) : @Composable @UiComposable () -> Unit {
    /**
     * getColor resolves the note's colour code, and copy keeps its RGB but sets alpha to 0.15, so
     * an opaque colour ends up 15% opaque.
     */
    @Composable
    override fun invoke() {
        // Background is the note colour (grey fallback) at low opacity
        AlkRowItemNote(
            subitemsList = noteSubitemsList,
            color = getColor(
                colorCode = shiftNote.color,
                defaultColor = colorResource(id = R.color.v3_grey_04)
            ).copy(alpha = 0.15f)
        )
    }

}
