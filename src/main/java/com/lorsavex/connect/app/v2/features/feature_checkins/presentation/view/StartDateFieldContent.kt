/*
 * Renders the date form field with the formatted value passed in, and opens the date dialog on
 * tap.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

internal class StartDateFieldContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsCreateFragment,
)
{
    @Composable
    operator fun invoke(value: Any?, focused: Boolean) {
        SelectableFormField(
            text = value as? String,
            label = stringResource(id = R.string.date),
            semanticsLabel = "start_date",
            onClick = remember(checkinsStates, fragment) {
                ShowDatePicker(fragment, checkinsStates)
            }
        )
    }
}
