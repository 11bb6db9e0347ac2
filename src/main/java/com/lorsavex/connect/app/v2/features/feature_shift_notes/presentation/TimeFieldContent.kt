/*
 * Draws the time slot of a shift note form as a selectable field that never shows an error. A
 * non-String value is shown as no text.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import android.app.TimePickerDialog
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

internal class TimeFieldContent(
    private val readOnly: Boolean,
    private val timePickerDialog: TimePickerDialog,
) {
    @Composable
    operator fun invoke(
        time: Any?,
    ) {
        SelectableFormField(
            text = time as? String,
            semanticsLabel = "creation_time",
            isError = false,
            readOnly = readOnly,
            onClick = TimePickerAction(
                timePickerDialog = timePickerDialog,
            ),
        )
    }
}
