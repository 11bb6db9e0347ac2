package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListUIState
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

/**
 * Reads uiPackState.value during composition, so the label recomposes whenever filterPackDate
 * changes.
 */
class PacksListFilterButtonItem(
    private val uiPackState: State<PacksListUIState>,
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // isSelected follows the date range, so the button looks selected only when a date range is
        // set.
        AlkFilterButton(
            // Shows the generic label until at least one end of the date range is set
            labelText = if (uiPackState.value.filterPackDate.first == null && uiPackState.value.filterPackDate.second == null) {
                stringResource(id = R.string.packs_filter_dates)
            } else {
                formatDate(uiPackState.value.filterPackDate.first) +
                        " - " +
                        formatDate(uiPackState.value.filterPackDate.second)
            },
            hasSelectedValue = uiPackState.value.filterPackDate.first != null || uiPackState.value.filterPackDate.second != null,
            onFilterClicked = DatesFilterClick(packsListViewModel, openSheet)
        )
    }
}
