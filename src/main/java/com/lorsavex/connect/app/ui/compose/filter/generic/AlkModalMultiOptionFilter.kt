/*
 * Shows a bottom-sheet filter that lets the user search a list of options, tick or untick several
 * of them, and then apply the changes. Each time the sheet's visibility changes, the pending state
 * is rebuilt from the options' own isSelected flags. The search text narrows the visible rows, and
 * each checkbox toggle updates both the shown selection and a list of changed options. Apply
 * closes the sheet and passes back only the options whose state was toggled an odd number of
 * times.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.view.AlkMultiFilterItem
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton

@Composable
fun AlkModalMultiOptionFilter(
    filterTitle: String,
    filterOptions: List<FilterOption>,
    isModalVisible: Boolean,
    onFilterApplied: (List<FilterOption>) -> Unit,
    onSearchKeywordChanged: (String) -> Unit = {},
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    var searchText by rememberSaveable { mutableStateOf("") }
    // Holds only the options toggled since the last reset. Because it is snapshot state, adding or
    // removing an item recomposes the Apply button's enabled flag.
    val modifiedFilterOptions = remember { mutableStateListOf<FilterOption>() }
    val selectedFilterOptions = remember { mutableSetOf<FilterOption>() }

    // Reset the pending changes and reload the current selection whenever the modal visibility changes
    LaunchedEffect(isModalVisible) {
        modifiedFilterOptions.clear()
        selectedFilterOptions.clear()
        filterOptions.forEach { option ->
            if (option.isSelected) selectedFilterOptions.add(option)
        }
    }

    // The height is capped at half the screen. For example, an 800dp-tall screen gives at most
    // 400dp.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.5f).dp)
            .background(Color.White)
            .then(modifier)
    ) {
        AlkFilterHeader(
            title = filterTitle,
            closeSheet = closeSheet
        )

        Spacer(Modifier.height(4.dp))
        AlkSearchInput(
            searchText = searchText,
            onSearchTextChanged = { newText ->
                searchText = newText
                onSearchKeywordChanged(newText)
            }
        )
        Spacer(Modifier.height(16.dp))

        // The weight lets the option list take the space left between the search box and the Apply
        // button, scrolling when it overflows.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            val refinedFilters = mutableListOf<FilterOption>()
            filterOptions.forEach { option ->
                if (searchText.isEmpty() || searchText.isNotEmpty() && option.name.contains(searchText, true)) {
                    refinedFilters.add(option)
                }
            }
            refinedFilters.forEach { option ->
                AlkMultiFilterItem(
                    item = option,
                    isSelected = option in selectedFilterOptions,
                    addDivider = refinedFilters.size > 1 && option != refinedFilters.last(),
                    onItemUpdated = { item, isChecked ->
                        if (isChecked) {
                            selectedFilterOptions.add(item)
                        } else {
                            selectedFilterOptions.remove(item)
                        }
                        if (modifiedFilterOptions.contains(item)) {
                            modifiedFilterOptions.remove(item)
                        } else {
                            modifiedFilterOptions.add(item)
                        }
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        val applyFiltersButtonTitle = stringResource(id = R.string.approval_apply_filters)
        val applyFiltersButtonEnabled = modifiedFilterOptions.isNotEmpty()
        val horizontalPadding = dimensionResource(R.dimen.textinputs)

        AlkButton(
            text = applyFiltersButtonTitle,
            enabled = applyFiltersButtonEnabled,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            onClick = {
                closeSheet()
                onFilterApplied(modifiedFilterOptions)
            }
        )
    }
}
