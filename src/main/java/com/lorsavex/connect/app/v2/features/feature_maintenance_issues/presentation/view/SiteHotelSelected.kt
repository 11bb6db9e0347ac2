/*
 * Acts as the callback for a hotel picked in the site menu. It stores a Hotel built from the
 * option's id and name in the fragment's view model, replaces the room with an empty Room so the
 * old hotel's room is not kept, then closes the site menu.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room

internal class SiteHotelSelected(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val isSiteMenuOpen: MutableState<Boolean>
) : (FilterOption) -> Unit {
    override fun invoke(hotel: FilterOption) {
        hotel?.let {
            fragment.viewModel
                .updateIssueHotel(hotel = Hotel(hotel.id, hotel.name))

            // Reset filter location when user select new Hotel
            fragment.viewModel.updateIssueRoom(Room())
            // The site menu closes only after both the hotel and the room updates have been sent.
            isSiteMenuOpen.value = false
        }
    }
}
