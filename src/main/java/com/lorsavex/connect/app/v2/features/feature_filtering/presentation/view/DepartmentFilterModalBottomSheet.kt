/*
 * Shows a department filter bottom sheet. A Hilt-provided view model backs the shared filter
 * sheet, and each department is drawn as a radio-style item. Every tap updates the view model
 * first, and then the caller receives the view model's current selection list.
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
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringDepartmentViewModel

@Composable
fun DepartmentFilterModalBottomSheet(
    columns: Int = 1,
    prevSelected: Filter.Department,
    hotelSelected: Hotel?,
    onSelectionChanged: (List<Department?>) -> Unit,
) {
    // The view model holds the selection state. The sheet and each item read from it, so both must
    // use this same instance.
    val viewModel: FilteringDepartmentViewModel = hiltViewModel()
    GeneralFilterModalBottomSheet(
        title = stringResource(R.string.department),
        viewModel = viewModel,
        prevSelected = prevSelected,
        columns = columns,
    ) {
        DepartmentFilterListItem(
            department = it,
            selected = viewModel.selectedValues.contains(it),
            modifier = Modifier.padding(4.dp),
        ) {
            viewModel.onFilterSelected(it)
            // This runs after onFilterSelected, so the callback receives the list with this tap
            // already applied.
            onSelectionChanged(viewModel.selectedValues)
        }
    }
}

@Composable
internal fun DepartmentFilterListItem(
    department: Department,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onRoomSelected: () -> Unit,
) {
    val name = department.name
    filterItemRadioButton(name, selected, onRoomSelected)
}

@Preview
@Composable
private fun RoomFilterListItemPreview() {
    LorsavexTheme {
    }
}
