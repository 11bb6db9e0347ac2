package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.AlkModalSiteFilterState

/**
 * The site picker of the create sheet: the paged site filter, opened on the item's site. The
 * picked site is handed on as a Hotel; the caller hides the sheet.
 */
@Composable
internal fun SiteFilterItem(
    state: AlkModalSiteFilterState,
    onSelectSite: (Hotel) -> Unit,
    hotelSelected: Hotel?,
    fullWidth: Boolean = false,
) {
    AlkModalSingleSiteFilter(
        selectedSiteId = hotelSelected?.id ?: state.selectedSiteId,
        onFilterApplied = { option -> onSelectSite(Hotel(option.id, option.name)) },
        closeSheet = {}
    )
}

/**
 * The location picker of the create sheet: the rooms of the item's site. The picked room becomes
 * the item's location.
 */
@Composable
internal fun LocationModalContent(
    viewModel: LostAndFoundViewModel,
    hotel: Hotel?,
    locationSelected: Hotel?,
) {
    AlkModalSingleLocationFilter(
        selectedSiteId = hotel?.id.orEmpty(),
        selectedLocationId = locationSelected?.id,
        onFilterApplied = { option ->
            (option as? FilterOption)?.let { viewModel.updateCreateLocation(Hotel(it.id, it.name)) }
        },
        closeSheet = {}
    )
}
