/*
 * Renders the frequency chip of the checklist filter row in the same way as the category chip. Its
 * label, however, comes from the view model's text description of the current frequency filter.
 * Tapping it sets the FREQUENCY filter kind on the view model and then opens the shared bottom
 * sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistModalFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollableFrequencyFilter(
    private val viewModel: ChecklistsViewModel,
    private val checklistState: ChecklistsState,
    private val fragment: ChecklistsFragment,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // This runs again on every recomposition with the current state. fragment.activity is null
        // while the fragment is detached, and it is passed on as it is.
        val stringFreqFilter = viewModel.descriptionFrequency(checklistState.freqFilter, fragment.activity)

        // A null description falls back to the frequency string resource, which is read through
        // the composition's resources rather than the fragment.
        AlkFilterButton(
            labelText = if (stringFreqFilter != null) stringFreqFilter else stringResource(R.string.frequency),
            hasSelectedValue = checklistState.applyFreq,
            onFilterClicked = {
                viewModel.onFilterChanged(value = ChecklistModalFilter.FREQUENCY)
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        )
    }
}
