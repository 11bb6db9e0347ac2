/*
 * Maps the selected hotel option to a Hotel with the same id and name and applies it through the
 * fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class HotelFilterApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (FilterOption) -> Unit {
    override fun invoke(hotel: FilterOption) {
        // Only id and name are copied, so no other field of the option reaches the Hotel.
        fragment.viewModel.onHotelFilterApplied(
            Hotel(
                id = hotel.id,
                name = hotel.name,
            ),
        )
    }
}
