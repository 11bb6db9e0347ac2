/*
 * Shows the bottom-sheet picker for the edit screen, built from the current checkins state. The
 * item list, the selection and whether descriptions show all depend on the view model's
 * isCompetency flag and are read again on each recomposition. Search text goes to
 * CheckinsEditTemplateSearchHandler, and a tapped item goes to
 * CheckinsEditCustomItemSelectedHandler.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItemPickerForBottomModal
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class CheckinsEditBottomSheetContent(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        checkinsStates.value.visibleTab
        // The title resource is the same in both modes; only the lists and the description flag
        // change.
        CustomItemPickerForBottomModal(
            title = stringResource(
                id = R.string.core_competencies
            ),
            itemList = fragment.getMainList(
                fragment.viewModel.isCompetency(),
                checkinsStates.value
            ),
            showDescription = fragment.viewModel.isCompetency(),
            selectedItems = fragment.getSelectedList(
                fragment.viewModel.isCompetency(),
                checkinsStates.value
            ),
            onSearch = CheckinsEditTemplateSearchHandler(fragment),
            onItemSelected = CheckinsEditCustomItemSelectedHandler(fragment, checkinsStates)
        )
    }
}
