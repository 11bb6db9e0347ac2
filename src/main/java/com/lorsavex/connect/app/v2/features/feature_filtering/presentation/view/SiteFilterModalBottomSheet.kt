/*
 * Draws a site filter as a bottom sheet of hotel tags. SiteFilterModalBottomSheet gets a
 * FilteringSiteViewModel from Hilt and passes it to GeneralFilterModalBottomSheet, together with a
 * lambda that draws each hotel as a SiteFilterListItem. Each item reads its selected state from
 * the view model's selectedValues on every composition and keeps no state of its own. A tap calls
 * onFilterSelected first and only then hands the caller the full selectedValues list.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.utils.if_
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.TagColor
import com.lorsavex.connect.app.ui.legacy.compose.theme.TagTextColor
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringSiteViewModel

@Composable
fun SiteFilterListItem(
    hotel: Hotel,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onRoomSelected: () -> Unit
) {
    val cornersSize = 16.dp

    // The clip comes before clickable so the ripple stays inside the rounded corners. The padding
    // comes last, which puts it inside the clickable area, so the whole tag responds to taps.
    val myModifier = modifier
        .clip(RoundedCornerShape(cornersSize))
        .background(
            color = TagColor,
            shape = RoundedCornerShape(size = cornersSize)
        )
        .if_(selected) {
            // The border uses the same shape and corner size as the clip and the background, so
            // its outline follows the rounded edge.
            border(width = 1.dp, color = TagTextColor, shape = RoundedCornerShape(cornersSize))
        }
        .clickable { onRoomSelected() }
        .padding(
            horizontal = 12.dp,
            vertical = 4.dp
        )

    Row(
        modifier = myModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
            // weight(1f) with softWrap off and maxLines 1 lets the name take the spare width and
            // end in an ellipsis. This keeps the 18 dp check icon visible even when a hotel name
            // is long.
            Text(
                text = hotel.name,
                modifier = Modifier.weight(1f),
                color = TagTextColor,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )

        // The check icon has a null contentDescription, and the selection border is also drawn
        // only in this state.
        if (selected) {
            Icon(
                imageVector = Icons.Outlined.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = TagTextColor
            )
        }
    }
}

@Preview
@Composable
private fun RoomFilterListItemPreview() {
    // The preview shows the selected state, so the border and the check icon both appear.
    LorsavexTheme {
        SiteFilterListItem(
            hotel = Hotel(
                id = "0",
                name = "Hotel Name"
            ),
            selected = true,
            onRoomSelected = { },
        )
    }
}

@Composable
fun SiteFilterModalBottomSheet(
    columns: Int = 2,
    prevSelected: Filter.Site,
    onSelectionChanged: (List<Hotel>) -> Unit,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so selections
    // survive recomposition.
    val viewModel: FilteringSiteViewModel = hiltViewModel()

    // The sheet reads selectedValues after onFilterSelected returns, so the caller receives the
    // list as it stands after that call rather than before it.
    GeneralFilterModalBottomSheet(
        title = stringResource(id = R.string.site),
        viewModel = viewModel,
        prevSelected = prevSelected,
        columns = columns,
        item = { item ->
            SiteFilterListItem(
                hotel = item,
                selected = viewModel.selectedValues.contains(item),
                modifier = Modifier.padding(4.dp),
                onRoomSelected = {
                    viewModel.onFilterSelected(item)
                    onSelectionChanged(viewModel.selectedValues)
                }
            )
        }
    )
}
