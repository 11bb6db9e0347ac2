/*
 * Shows a modal, paginated single-choice area filter whose options come from a Hilt-provided view
 * model; it seeds that view model with the current selection, forwards search text to it and hands
 * the chosen option back to the caller.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace
import com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.viewmodel.AlkModalHousekeepingAreaFilterViewModel

@Composable
fun AlkModalSingleHousekeepingAreaFilter(
    selectedAreaId: String,
    onFilterApplied: (FilterOption?) -> Unit,
    viewModel: AlkModalHousekeepingAreaFilterViewModel = hiltViewModel(),
    closeSheet: () -> Unit
) {
    // Keyed on Unit, so selectedAreaId reaches the view model only once while this composable
    // stays in composition; a new selectedAreaId passed later is not forwarded.
    LaunchedEffect(Unit) {
        viewModel.setSelectedAreaId(selectedAreaId)
    }
    // Search text goes to the view model as a Keyword filter, while a picked option, possibly
    // null, goes straight to onFilterApplied; FilterEmptySpace is passed as the empty-state
    // content.
    AlkModalPaginatedSingleOptionFilter(
        items = viewModel.listItems.collectAsLazyPagingItems(),
        filterTitle = stringResource(R.string.area),
        onItemSelected = { onFilterApplied(it) },
        onSearchKeywordChanged = { search -> viewModel.onFilterApplied(FilterType.Keyword, search) },
        closeSheet = { closeSheet() },
        emptyComposable = {
            FilterEmptySpace()
        }
    )
}
