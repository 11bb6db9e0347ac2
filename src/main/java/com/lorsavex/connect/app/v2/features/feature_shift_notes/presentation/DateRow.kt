/*
 * Composable row that shows the shift note's date as a formatted string under a localized date
 * title. It is constructed with the note and rendered by invoking it inside composition.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

class DateRow(private val shiftNote: ShiftNote) :
    @Composable
    @UiComposable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The date is turned into text by the project's toDateString helper using a day/month/year
        // pattern with hours and minutes, so the row always shows both date and time.
        AlkRowItemText(
            title = stringResource(id = R.string.date),
            subtitle = shiftNote.date.toDateString("dd/MM/yy HH:mm"),
        )
    }
}
