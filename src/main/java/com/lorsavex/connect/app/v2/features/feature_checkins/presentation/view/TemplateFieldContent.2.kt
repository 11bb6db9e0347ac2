/*
 * Renders the required template-selection row of the check-in edit form as a composable function
 * object.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlinx.coroutines.launch

class TemplateFieldContent(
    private val fragment: CheckinsEditFragment,
) :@Composable (Any?, Boolean) -> Unit {
    @Composable
    override fun invoke(value: Any?, selected: Boolean) {
        // A value that is not a String, including null, shows as an empty name; for example, 42
        // gives "".
        val name = (value as? String) ?: ""
        SelectableFormField(
            label = stringResource(id = R.string.select_template),
            name = name,
            tag = "template",
            required = true
        ) {
            // Clicking runs setCompetency(false), the counterpart of the true set by
            // ShowBottomSheetAction, then shows the template sheet as that action does.
            fragment.viewModel.setCompetency(false)
            // Unlike ShowBottomSheetAction, this reads the sheet state from the view model's own
            // checkinsState. It skips showing when the scope or sheet state is null.
            fragment.viewModel.coroutineScope?.launch { fragment.viewModel.checkinsState.value.bottomSheetState?.show() }
        }
    }

}
