/*
 * Applies a hotel picked in the sheet, but skips the view model when the pick equals the current
 * selection.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class HotelFilterHandler(
    private val fragment: MomentsListFragment,
    private val momentsStateDelegate: State<MomentsState>
) : (Hotel?) -> Unit {
    /**
     * Unlike the department and type handlers, picking the selected hotel again does nothing, so
     * it cannot clear the filter. Null is applied only while a hotel is selected.
     */
    override fun invoke(hotel: Hotel?) {
        // Only re-apply when a different hotel is picked
        if (momentsStateDelegate.value.filterHotelSelected != hotel) {
            fragment.viewModel.onHotelFilterApplied(hotel)
        }
    }
}
