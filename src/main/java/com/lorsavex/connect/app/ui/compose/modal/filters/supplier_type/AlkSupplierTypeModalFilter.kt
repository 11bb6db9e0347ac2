/*
 * Shows a modal single-choice filter over a paged list of supplier categories, backed by a
 * Hilt-provided view model. On first composition it passes the preselected id to the view model.
 * It then renders the paged list, sending search keywords to the view model and the picked item to
 * the caller.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.supplier_type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace

@Composable
fun AlkSupplierTypeModalFilter(
    selectedSupplierTypeId: String? = null,
    viewModel: AlkModalSuppCategoryFilterViewModel = hiltViewModel(),
    onFilterApplied: (Any) -> Unit,
    closeSheet: () -> Unit,
) {

    // Keyed on Unit, this runs once while the filter stays in composition; a later change to
    // selectedSupplierTypeId is not re-sent.
    LaunchedEffect(key1 = Unit) {
        viewModel.selectedCategoryId(selectedSupplierTypeId)
    }

    // Selecting an item only calls onFilterApplied here; closing the sheet is a separate callback.
    AlkModalPaginatedSingleOptionFilter(
        items = viewModel.suppliersCategoryListFlow.collectAsLazyPagingItems(),
        filterTitle = stringResource(R.string.category),
        onItemSelected = {
            onFilterApplied(it)
        },
        onSearchKeywordChanged = {
            viewModel.onSearchCategoryKeywordChanged(it)
        },
        closeSheet = { closeSheet() },
        emptyComposable = { FilterEmptySpace() },
    )
}
