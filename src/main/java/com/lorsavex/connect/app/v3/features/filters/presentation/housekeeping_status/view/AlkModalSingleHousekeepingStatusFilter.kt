/*
 * Shows a modal sheet for picking one housekeeping status from a paged, searchable list. The
 * current selection goes into the view model, whose paged items are collected and handed to the
 * shared single-option filter component. Search text flows back to the view model as a keyword
 * filter, and a chosen option is reported to the caller.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace
import com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel.AlkModalHousekeepingStatusFilterViewModel

@Composable
fun AlkModalSingleHousekeepingStatusFilter(
    selectedStatusId: String?,
    onFilterApplied: (FilterOption) -> Unit,
    viewModel: AlkModalHousekeepingStatusFilterViewModel = hiltViewModel(),
    closeSheet: () -> Unit
) {
    // Hand the current selection to the view model once, on first composition
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, a later change to selectedStatusId while this stays
        // composed is not passed on.
        viewModel.setSelectedStatusId(selectedStatusId)
    }
    // Collecting here recomposes the list as each page loads.
    val items: LazyPagingItems<FilterOption> = viewModel.listItems.collectAsLazyPagingItems()
    // Selection goes straight to the caller, and FilterEmptySpace is the component's fallback when
    // there are no items.
    AlkModalPaginatedSingleOptionFilter(
        items = items,
        filterTitle = stringResource(id = R.string.status),
        onItemSelected = { onFilterApplied(it) },
        onSearchKeywordChanged = { keyword -> viewModel.onFilterApplied(FilterType.Keyword, keyword) },
        closeSheet = { closeSheet() },
        emptyComposable = { FilterEmptySpace() }
    )
}
