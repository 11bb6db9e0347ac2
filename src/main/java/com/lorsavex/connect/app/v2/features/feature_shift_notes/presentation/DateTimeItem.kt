/*
 * Lays out a shift note's date and time side by side. Both values come from the same
 * shiftNote.date and are formatted with two different patterns, so they always describe one
 * moment. Each half is a FormField whose content comes from DateFieldContent or TimeFieldContent,
 * and those open the dialogs passed in here. Neither field ever shows an error state.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

internal class DateTimeItem(
    private val shiftNote: ShiftNote,
    private val readOnly: Boolean,
    private val datePickerDialog: DatePickerDialog,
    private val timePickerDialog: TimePickerDialog,
) {
    @Composable
    operator fun invoke() {
        // Row spacing is applied between every pair of children, including the Spacer, so the
        // visible gap between the two fields is 16dp plus twice spacing_xs.
        Row(
            horizontalArrangement = Arrangement
                .spacedBy(dimensionResource(R.dimen.spacing_xs)),
        ) {
            FormField(
                modifier = Modifier.weight(4f),
                label = stringResource(R.string.date),
                showError = false,
                value = shiftNote.date
                    .toDateString("dd/MM/yyyy"),
            ) { value, _ ->
                DateFieldContent(
                    readOnly = readOnly,
                    datePickerDialog = datePickerDialog,
                )(value)
            }
            Spacer(
                modifier = Modifier.width(16.dp),
            )
            // The error flag given to the content lambda is ignored, because time, like date, is
            // never validated here.
            FormField(
                modifier = Modifier.weight(4f),
                label = stringResource(R.string.time),
                showError = false,
                value = shiftNote.date
                    .toDateString("HH:mm"),
            ) { value, _ ->
                TimeFieldContent(
                    readOnly = readOnly,
                    timePickerDialog = timePickerDialog,
                )(value)
            }
        }
    }
}
