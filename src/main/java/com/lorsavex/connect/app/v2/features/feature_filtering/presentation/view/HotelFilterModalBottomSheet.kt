/*
 * Renders a hotel filter as a sheet of rows, each a label with a radio button.
 * HotelFilterModalBottomSheet gets a FilteringHotelViewModel from Hilt and passes it, with the
 * previous selection and the column count, to GeneralFilterModalBottomSheet. The trailing lambda
 * builds one HotelFilterListItem for a given hotel. A tap travels from filterItemRadioButton
 * through HotelFilterListItem into the view model, which holds the selection shared by all rows.
 * The view model's updated selectedValues are then reported through onSelectionChanged.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringHotelViewModel

@Composable
fun HotelFilterModalBottomSheet(
    columns: Int = 1,
    prevSelected: Filter.Hotel,
    onSelectionChanged: (List<Hotel>) -> Unit,
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so the
    // selection survives recomposition of this sheet.
    val hotelViewModel: FilteringHotelViewModel = hiltViewModel<FilteringHotelViewModel>()

    return GeneralFilterModalBottomSheet<Hotel>(
        title = stringResource(id = R.string.site),
        viewModel = hotelViewModel,
        prevSelected = prevSelected,
        columns = columns
    ) { hotel ->
        val selectedHotels = hotelViewModel.selectedValues as List<Hotel>

        // Selection is matched by id, not by object equality. Tapping a hotel toggles its
        // selection in the view model.
        HotelFilterListItem(
            hotel = hotel,
            selected = selectedHotels.any { it.id == hotel.id },
            modifier = Modifier.padding(4.dp),
            onRoomSelected = {
                // The view model toggles the hotel
                run {
                    // The hotel is updated in the view model first, so that selectedValues already
                    // reflects the change when it is passed to onSelectionChanged.
                    hotelViewModel.onFilterSelected(hotel)
                    // The callback receives the view model's whole selection list, not just the
                    // tapped hotel.
                    onSelectionChanged(hotelViewModel.selectedValues)
                }
            }
        )
    }
}

@Composable
fun HotelFilterListItem(
    hotel: Hotel,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onRoomSelected: () -> Unit,
) {
    // The hotel name becomes the row title, and taps on the label and on the radio button both
    // call onRoomSelected.
    filterItemRadioButton(
        title = hotel.name,
        statusSelected = selected,
        onClick = { onRoomSelected() }
    )
}

@Composable
@Preview
private fun RoomFilterListItemPreview() {
    // Shows a single selected row with sample data inside the app theme.
    LorsavexTheme {
        HotelFilterListItem(
            hotel = Hotel(id = "0", name = "Hotel Name"),
            selected = true,
            onRoomSelected = {}
        )
    }
}

@Composable
fun filterItemRadioButton(
    title: String,
    statusSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the 18dp radio button, so long names
        // wrap instead of pushing the button out of the row. Making the label clickable gives it
        // the same effect as tapping the button.
        Text(
            text = title,
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .weight(1f),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            lineHeight = 21.79.sp
        )
        // Compose radio buttons are not grouped, so whether one row or several show as selected
        // depends only on the statusSelected values passed in.
        RadioButton(
            selected = statusSelected,
            onClick = { onClick() },
            modifier = Modifier.size(18.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.v3_lorsavex_blue),
                unselectedColor = colorResource(id = R.color.v3_grey_09)
            )
        )
    }
    // The spacer and divider are emitted after the Row into the caller's layout, so they appear
    // below the row only when the parent stacks its children vertically.
    Spacer(modifier = Modifier.height(12.dp))
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.v3_grey_02),
        thickness = 1.dp
    )
}
