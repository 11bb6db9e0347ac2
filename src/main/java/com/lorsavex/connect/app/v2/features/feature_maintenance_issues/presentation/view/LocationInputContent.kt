/*
 * Shows a room picker for the hotel currently selected in the issue state and writes the chosen
 * room back to the fragment's view model. The picker and the caller share the isRoomMenuOpen flag,
 * and either a selection or a dismissal sets it to false. A selected option becomes a Room built
 * from its id and name and is passed to updateIssueRoom before the menu closes. If no room is
 * selected yet, the picker starts from an empty room id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel.LocationFilteringViewModel

private class LocationInputContent(
    private val state: MaintenanceIssuesState,
    private val model: LocationFilteringViewModel,
    private val listState: LazyListState,
    private val isRoomMenuOpen: MutableState<Boolean>,
    private val fragment: MaintenanceIssueDetailV2Fragment
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .padding(bottom = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the state has no selected hotel, nothing is placed in the column and no room
            // picker is shown.
            state.filterHotelSelected?.let { selected ->
                AlkModalSingleLocationFilter(
                    viewModel = model,
                    listState = listState,
                    hotelId = selected.id,
                    initialRoom = state.selectedRoom?.id ?: "",
                    onItemSelected = { item ->
                        val roomSelected = item as? FilterOption
                        roomSelected?.let {
                            // An item that is not a FilterOption fails the safe cast and is
                            // ignored, so the room stays unchanged and the menu stays open.
                            fragment.viewModel.updateIssueRoom(
                                room = Room(
                                    roomSelected.id,
                                    roomSelected.name
                                )
                            )
                            // The menu closes only after the room has been handed to the view
                            // model, so a valid pick is stored before the picker goes away.
                            isRoomMenuOpen.value = false
                        }
                    },
                    onDismiss = {
                        isRoomMenuOpen.value = false
                    }
                )
            }
        }
    }
}
