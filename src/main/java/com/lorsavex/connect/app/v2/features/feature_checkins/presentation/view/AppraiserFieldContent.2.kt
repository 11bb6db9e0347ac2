/*
 * Renders the optional appraiser row of the check-in edit form as a composable function object. It
 * reads the displayed name from the selected check-in in the shared state and sends the picked
 * user to the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

class AppraiserFieldContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsEditFragment
) :@Composable (Any?, Boolean) -> Unit {
    @Composable
    override fun invoke(value: Any?, selected: Boolean) {
        // The name is null when the selected check-in, its appraiser or the profile is missing. A
        // click opens the user picker on the fragment's child fragment manager, and its result
        // goes to updateAppraiser.
        SelectableFormField(
            name = checkinsStates.value.checkinsSelected?.appraiser?.profile?.fullNameInitialized,
            label = stringResource(id = R.string.appraiser),
            tag = "appraiser",
            required = false,
            onClick = {
                openUserPicker(fragment.childFragmentManager, listOf(), listOf(), true, false, onResult = {
                    fragment.viewModel.updateAppraiser(it)
                })
            }
        )
    }

}
