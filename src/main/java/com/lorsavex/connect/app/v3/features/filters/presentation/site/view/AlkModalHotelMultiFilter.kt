/*
 * Shows a modal, paginated multi-select hotel filter backed by a view model from Hilt. On first
 * composition it passes the product list and starting selection to the view model, then renders
 * the shared paginated filter over the view model's paged hotel flow, with applied selections and
 * search keywords routed through the view model.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedMultiOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.ModalItemType
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.AlkModalHotelMultiFilterViewModel

@Composable
fun AlkModalHotelMultiFilter(
    label: String = stringResource(id = R.string.hotel),
    productsSpecific: List<String> = emptyList(),
    selectedHotels: List<FilterOption> = emptyList(),
    onFilterApplied: (List<FilterOption>) -> Unit,
    closeSheet: () -> Unit,
    viewModel: AlkModalHotelMultiFilterViewModel = hiltViewModel()
) {

    // Keyed on Unit, this runs once per entry into composition, so later changes to
    // productsSpecific or selectedHotels are not passed on to the view model.
    LaunchedEffect(Unit) {
        viewModel.setProducts(productsSpecific)
        viewModel.setInitialSelectedList(selectedHotels)
    }

    // The shown selection comes from the selectedHotels parameter, not the view model; toSet drops
    // duplicate entries.
    AlkModalPaginatedMultiOptionFilter(
        currentSelectedItems = selectedHotels.toSet(),
        items = viewModel.hotelFlow.collectAsLazyPagingItems(),
        itemType = ModalItemType.STRING,
        filterTitle = label,
        onFilterApplied = {
            viewModel.updateHotelListFilterState(it)
            onFilterApplied(it)
        },
        onSearchKeywordChanged = { viewModel.updateHotelFilterKeyword(it) },
        closeSheet = { closeSheet() }
    )
}
