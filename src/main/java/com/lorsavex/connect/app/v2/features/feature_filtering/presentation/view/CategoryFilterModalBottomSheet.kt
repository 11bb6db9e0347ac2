/*
 * Shows a category filter inside a bottom sheet. CategoryFilterModalBottomSheet gets a Hilt view
 * model, sets its selected department and passes it to GeneralFilterModalBottomSheet along with
 * the title, the previous selection and the column count. That sheet then calls back to draw each
 * category with CategoryFilterListItem. A tap hands the category to the view model's
 * onFilterSelected, then reports the view model's selectedValues to the caller.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.Blue_02
import com.lorsavex.connect.app.ui.legacy.compose.theme.Blue_04
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringCategoryViewModel

/**
 * Draws one category as an outlined, rounded row that can be tapped; it only shows state, and the
 * caller owns the selection.
 */
@Composable
private fun CategoryFilterListItem(
    category: Category,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onRoomSelected: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here: clipping comes before clickable so the ripple stays inside the
    // 16dp corners, and padding comes after clickable so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clip(shape)
            .background(color = Color.Transparent, shape = shape)
            .border(
                width = 1.dp,
                color = Blue_04,
                shape = shape
            )
            .clickable { onRoomSelected() }
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // A weight of 1f gives the name all the width the icon leaves free, so the check mark
        // stays at the end and long names are cut to one ellipsized line.
        Text(
            text = category.name,
            modifier = Modifier.weight(1f),
            color = Blue_02,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
        )
        // The check icon is drawn only for selected items, and it has no content description for
        // accessibility services.
        if (selected) {
            Icon(
                imageVector = Icons.Outlined.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Blue_02
            )
        }
    }
}


@Composable
fun CategoryFilterModalBottomSheet(
    columns: Int = 2,
    department: Department?,
    hotel: Hotel?,
    prevSelected: Filter.Category,
    onSelectionChanged: (List<Category>) -> Unit
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions reuse it rather than creating a new one.
    val viewModel: FilteringCategoryViewModel = hiltViewModel()
    // This assignment runs on every recomposition, so the view model always holds the latest
    // department argument.
    viewModel.selectedDepartment = department
    // Each item's selected flag comes from selectedValues.contains, which relies on Category
    // equality. The callback reads selectedValues only after onFilterSelected, so the caller
    // receives the list as it stands after the tap.
    GeneralFilterModalBottomSheet(
        title = stringResource(id = R.string.category),
        viewModel = viewModel,
        prevSelected = prevSelected,
        columns = columns
    ) { category ->
        CategoryFilterListItem(
            category = category,
            selected = viewModel.selectedValues.contains(category),
            onRoomSelected = {
                viewModel.onFilterSelected(category)
                onSelectionChanged(viewModel.selectedValues)
            },
            modifier = Modifier.padding(4.dp)
        )
    }

}

@Preview
@Composable
private fun RoomFilterListItemPreview() {
    LorsavexTheme {

    }
}
