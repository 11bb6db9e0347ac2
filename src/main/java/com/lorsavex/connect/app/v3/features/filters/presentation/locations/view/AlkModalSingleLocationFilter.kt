/*
 * Shows a searchable, paged, single-choice location list inside a modal sheet, backed by
 * LocationFilteringViewModel. The view model supplies the search keyword and the paged items, and
 * the list sends keyword edits and the picked item back to it. Picking an item updates the view
 * model first, then hands the item to the caller, then closes the sheet.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel.LocationFilteringViewModel

@Composable
fun AlkModalSingleLocationFilter(
    viewModel: LocationFilteringViewModel = hiltViewModel(),
    lazyListState: LazyListState = rememberLazyListState(),
    selectedSiteId: String,
    selectedLocationId: String?,
    onFilterApplied: (Any) -> Unit,
    closeSheet: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so keyword changes made then show up
    // on return.
    val locationFilteringState by viewModel.locationFilterState.collectAsStateWithLifecycle()
    // New pages from the view model's paging flow recompose the list as they load.
    val items = viewModel.listItems.collectAsLazyPagingItems()

    // Seed the view model with the current selection once
    LaunchedEffect(Unit) {
        // Keyed on Unit, so later changes to selectedSiteId or selectedLocationId are not
        // forwarded to the view model.
        viewModel.setSelectedSiteId(selectedSiteId)
        viewModel.setSelectedLocationId(selectedLocationId)
    }

    // The callback receives the whole item as Any, so callers must cast it themselves.
    AlkModalPaginatedSingleOptionFilter(
        state = lazyListState,
        keyword = locationFilteringState.keyword,
        filterTitle = stringResource(R.string.locations),
        onItemSelected = {
            viewModel.setSelectedLocationId(it.id)
            onFilterApplied(it)
            closeSheet()
        },
        onSearchKeywordChanged = {
            viewModel.setKeyword(it)
        },
        closeSheet = { closeSheet() },
        emptyComposable = {
            FilterEmptySpace()
        },
        items = items
    )
}
