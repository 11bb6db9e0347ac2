/*
 * Shows the chosen check-in type in a selectable form field, and clicking it sets the shared
 * menu-open state to true so the caller's dropdown expands. Values that are not Strings show as no
 * text.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
fun CheckInTypeField(value: Any?, isCheckinTypeMenuOpen: MutableState<Boolean>) {
    SelectableFormField(
        text = value as? String,
        label = stringResource(R.string.select),
        onClick = { isCheckinTypeMenuOpen.value = true },
        semanticsLabel = "check_in_type"
    )
}
