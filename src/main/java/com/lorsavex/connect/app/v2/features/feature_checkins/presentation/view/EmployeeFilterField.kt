/*
 * Draws the employee filter as a selectable form field. Tapping it runs EmployeeClickAction, which
 * opens a user picker, and the picked user goes into the view model's employee filter.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
fun EmployeeFilterField(
    data: Any?,
    isReadOnly: Boolean,
    fragment: CheckinsFilterFragment
) {
    // Only a String in data becomes the field's text; any other value, including null, is passed
    // as null text. Keying remember on the fragment keeps one click object across recompositions
    // until the fragment changes.
    SelectableFormField(
        text = data as? String,
        placeholder = stringResource(R.string.select),
        label = "appraiser2",
        onClick = remember(fragment) { EmployeeClickAction(fragment) },
        semanticsLabel = ""
    )
}

/** Opens the single-pick user picker; the picked user becomes the employee filter. */
internal class EmployeeClickAction(private val fragment: CheckinsFilterFragment) : () -> Unit {
    override fun invoke() {
        // Using the fragment's child fragment manager ties the picker sheet to this fragment
        // rather than to the activity.
        com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker(
            fm = fragment.childFragmentManager,
            closeAfterSelection = true,
            onUserSelected = { user -> fragment.viewModel.updateEmployeeFilter(user) }
        )
    }
}
