/*
 * Shows a paginated single-choice category list in a modal sheet, backed by a Hilt-provided view
 * model that owns all filter state. The view model's filter state supplies the search keyword, and
 * its paging flow supplies the items. Keyword edits are sent back to the view model. When an item
 * is tapped, the view model records it, the caller receives the item, and the sheet closes, in
 * that order.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.view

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
import com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel.MaintenanceTaskCategoryFilteringViewModel

@Composable
internal fun MaintenenaceIssueCategoryLocationFilter(
    model: MaintenanceTaskCategoryFilteringViewModel = hiltViewModel(),
    state: LazyListState = rememberLazyListState(),
    selectedCategoryId: String?,
    onFilterApplied: (Any) -> Unit,
    closeSheet: () -> Unit,
) {
    // Collection is lifecycle-aware, so updates pause while the owner is below STARTED.
    val filters by model.maintenanceTaskCategoryFilterState.collectAsStateWithLifecycle()
    val listCategories = model.listItems.collectAsLazyPagingItems()

    // Keyed on Unit, so it passes the caller's initial selection only when this composable enters
    // composition, not on recomposition.
    LaunchedEffect(Unit) {
        model.setSelectedCategory(selectedCategoryId)
    }

    AlkModalPaginatedSingleOptionFilter(
        state = state,
        keyword = filters.keyword,
        items = listCategories,
        filterTitle = stringResource(id = R.string.category),
        onItemSelected = {
            model.setSelectedCategory(it.id)
            onFilterApplied(it)
            closeSheet()
        },
        onSearchKeywordChanged = { model.setKeyword(it) },
        closeSheet = { closeSheet() },
        emptyComposable = {
            FilterEmptySpace()
        }
    )
}
