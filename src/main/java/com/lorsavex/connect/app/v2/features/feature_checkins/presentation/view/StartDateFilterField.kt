/*
 * Draws the start-date filter as a selectable form field. Tapping it runs OpenStartDatePicker,
 * which opens a date picker and routes the chosen date back to the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
fun StartDateFilterField(
    data: Any?,
    isReadOnly: Boolean,
    fragment: CheckinsFilterFragment,
    state: State<CheckinsState>
) {
    // Keying remember on both fragment and state rebuilds the click action only when one of them
    // changes. Data that is not a String is passed as null text.
    SelectableFormField(
        text = data as? String,
        placeholder = stringResource(R.string.select),
        label = "start_date",
        onClick = remember(fragment, state) { OpenStartDatePicker(fragment, state) },
        semanticsLabel = ""
    )
}
