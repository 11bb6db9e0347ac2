/*
 * Draws the date slot of a shift note form as a selectable field that never shows an error, and
 * shows the given DatePickerDialog when the field is clicked.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.DatePickerDialog
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

internal class DateFieldContent(
    private val readOnly: Boolean,
    private val datePickerDialog: DatePickerDialog,
) {
    @Composable
    operator fun invoke(
        date: Any?,
    ) {
        SelectableFormField(
            text = date as? String,
            semanticsLabel = "creation_date",
            isError = false,
            readOnly = readOnly,
            onClick = { datePickerDialog.show() },
        )
    }
}
