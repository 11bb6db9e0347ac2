/*
 * Shows a paginated multi-select tag filter in a modal sheet, connecting the view model's paged
 * tags, keyword search and selection state to a shared filter component. The incoming selection
 * seeds the view model once, and each apply updates the view model before passing the choice to
 * the caller.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.tags.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.ModalItemType
import com.lorsavex.connect.app.v3.features.filters.presentation.tags.viewmodel.AlkModalTagsMultiFilterViewModel

@Composable
fun AlkModalTagsMultiFilter(
    label: String? = stringResource(R.string.tags),
    selectedTags: List<FilterOption> = emptyList(),
    onFilterApplied: (List<FilterOption>) -> Unit,
    closeSheet: () -> Unit,
    viewModel: AlkModalTagsMultiFilterViewModel = hiltViewModel()
) {
    // Keyed on Unit, so seeding happens only on first composition, and later changes to
    // selectedTags do not reseed the view model.
    LaunchedEffect(Unit) {
        viewModel.setInitialSelectedList(selectedTags)
    }

    // A set collapses duplicate options.
    val selected = selectedTags.toSet()
    val items = viewModel.tagsFlow.collectAsLazyPagingItems()

    // A null label gives an empty title.
    AlkModalPaginatedMultiOptionFilter(
        selected,
        items = items,
        itemType = ModalItemType.TAG,
        filterTitle = label.orEmpty(),
        onFilterApplied = {
            viewModel.updateTagsFilterState(selectedTags = it)
            onFilterApplied(it)
        },
        onSearchKeywordChanged = viewModel::updateTagFilterKeyword,
        closeSheet = closeSheet
    )
}
