package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * Displays a date selection field using a date picker.
 * Shows a localized "Date" label.
 * Opens a date picker to choose and set the appointment date.
 */
internal class DateFieldContent(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) {
    @Composable
    operator fun invoke(comp: Any?, isError: Boolean) {
        // A non-string comp is shown as no value, because the safe cast yields null instead of
        // throwing.
        SelectableFormField(
            text = comp as? String,
            label = stringResource(id = R.string.date),
            semanticsLabel = "start_date",
            onClick = remember(checkinsStates, fragment) {
                // Remembered per state and fragment, so recomposition reuses the same click action
                // until one of those keys changes.
                ShowDatePickerAction(
                    fragment = fragment,
                    checkinsStates = checkinsStates
                )
            }
        )
    }
}
