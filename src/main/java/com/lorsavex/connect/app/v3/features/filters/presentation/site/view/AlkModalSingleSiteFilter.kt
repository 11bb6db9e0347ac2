/*
 * Shows a searchable, paginated single-choice site filter in a modal sheet, backed by
 * SiteFilteringViewModel. Paged site options and the filter state that holds the search keyword
 * both come from the view model. Typing updates the keyword. Picking an option stores its id in
 * the view model, reports the option to the caller, then closes the sheet.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.view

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
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.SiteFilteringViewModel

@Composable
fun AlkModalSingleSiteFilter(
    viewModel: SiteFilteringViewModel = hiltViewModel(),
    lazyListState: LazyListState = rememberLazyListState(),
    selectedSiteId : String?,
    onFilterApplied: (option: FilterOption) -> Unit,
    closeSheet: () -> Unit
) {
    val lazyPagingItems = viewModel.listItems.collectAsLazyPagingItems()

    val filterState by viewModel.siteFilterState.collectAsStateWithLifecycle()

    // The effect is keyed on whether an id is present, not on the id itself. Going from null to
    // "A" pushes "A" once, but a later change from "A" to "B" does not restart it.
    LaunchedEffect(selectedSiteId != null) {
        if (selectedSiteId != null) {
            viewModel.setSelectedSiteId(selectedSiteId)
        }
    }

    // On selection the id is stored first, then the caller is told, and only then is the sheet
    // closed.
    AlkModalPaginatedSingleOptionFilter(
        state = lazyListState,
        keyword = filterState.keyword,
        items = lazyPagingItems,
        filterTitle = stringResource(id = R.string.teamorg_filter_site_text),
        onItemSelected = { filterOption ->
            viewModel.setSelectedSiteId(filterOption.id)
            onFilterApplied(filterOption)
            closeSheet.invoke() },
        onSearchKeywordChanged = {
            viewModel.setKeyword(it)
        },
        closeSheet = { closeSheet() },
        emptyComposable = {
            FilterEmptySpace()
        }
    )
}
