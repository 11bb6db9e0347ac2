/*
 * Builds a bottom-sheet room filter by taking a Hilt-provided FilteringRoomViewModel, giving it
 * the hotel, and delegating the sheet layout to GeneralFilterModalBottomSheet with a per-room item
 * renderer. Each room appears as a radio-style item whose checked state is read from the view
 * model's selectedValues. A tap updates the view model first, then passes the new selection list
 * to the caller.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringRoomViewModel
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room

@Composable
fun RoomFilterModalBottomSheet(
    columns: Int = 1,
    hotel: Hotel?,
    prevSelected: Filter.Room,
    onSelectionChanged: (List<Room>) -> Unit
) {
    // setHotel sits in the composable body, so it runs on every recomposition, not only the first.
    val model = hiltViewModel<FilteringRoomViewModel>().also { it.setHotel(hotel) }
    GeneralFilterModalBottomSheet(
        stringResource(id = R.string.location),
        model,
        prevSelected,
        columns,
        { item ->
            RoomFilterListItem(
                item,
                model.selectedValues.contains(item),
                Modifier.padding(4.dp)
            ) {
                // Must precede the callback so onSelectionChanged receives the list that already
                // reflects this tap.
                model.onFilterSelected(item)
                onSelectionChanged.invoke(model.selectedValues)
            }
        }
    )
}

@Composable
private fun RoomFilterListItem(
    room: Room,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onRoomSelected: () -> Unit
) {
    filterItemRadioButton(room.name, selected, onRoomSelected)
}

@Preview
@Composable
private fun RoomFilterListItemPreview() {
    LorsavexTheme {
        // Shows an unselected item with a no-op tap handler.
        RoomFilterListItem(Room(name = "3"), false) {
        }
    }
}
