/*
 * Renders the hotel chip of the filter row from a hotel filter state. Unlike the status chips, a
 * click does not change the filter through the view model. It runs the supplied sheet opener
 * instead, so any choice of hotel is left to that sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.capitalizeFirstLetter
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

import kotlinx.coroutines.Job

class FiltersHotelButtonContent(
    private val hotelState: State<HotelFilter>,
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val openSheet: () -> Job
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Falls back to the generic site label when no hotel name is available
        val hotelName =
            capitalizeFirstLetter(hotelState.value.hotelName)
                ?: stringResource(id = R.string.site)
        val isSingleHotel by viewModel.singleHotel.collectAsStateWithLifecycle()

        // The label uses the capitalized name, but the highlight tests the raw name. A null or
        // empty name leaves the chip unselected, and any other name marks it selected. The Job
        // returned by openSheet is dropped by the click lambda.
        AlkFilterButton(
            labelText = hotelName,
            hasSelectedValue = hotelState.value.hotelName?.isNotEmpty() == true,
            onFilterClicked = { openSheet() },
        )
    }
}
