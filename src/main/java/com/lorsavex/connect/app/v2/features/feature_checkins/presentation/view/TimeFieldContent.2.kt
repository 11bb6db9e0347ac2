package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * Displays a time selection field using a time picker.
 * Shows a localized "Time" label.
 * Opens a time picker to choose and set the appointment time.
 */
internal class TimeFieldContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsEditFragment
) : Function2<Any?, Boolean, Unit> {
    @Composable
    override fun invoke(comp: Any?, isError: Boolean) {
        // A non-string comp is shown as no value, because the safe cast yields null instead of
        // throwing.
        SelectableFormField(
            value = comp as? String,
            label = stringResource(id = R.string.time),
            testTag = "time",
            onClick = remember(checkinsStates, fragment) {
                // Remembered per state and fragment, so recomposition reuses one click action
                // until either key changes.
                ShowTimePickerAction(
                    fragment = fragment,
                    checkinsStates = checkinsStates
                )
            }
        )
    }
}
