/*
 * Renders a filter header with an optional keyword search field, a horizontal row of filter
 * buttons, a reset button and a bottom sheet for filters that need a value picked. Values leave
 * through onFilterApplied, and labels and selection come back through filterState. The composable
 * itself holds only which filter's sheet is open.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterState
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput

import kotlinx.coroutines.flow.StateFlow

@Composable
fun FilterListHeader(
    list: List<FilterType> = emptyList(),
    filterState: StateFlow<BaseListFilterState>,
    onResetFilters: () -> Unit,
    onFilterApplied: (type: FilterType, value: Any?) -> Unit,
) {
    // This is never set back to null here, so after the first tap on a non-selectable filter
    // ModalFilter stays composed and only showBottomSheet hides it.
    val selectedFilter = remember { mutableStateOf<FilterType?>(null) }
    val showBottomSheet = remember { mutableStateOf(false) }
    // Collected with lifecycle awareness, so each new state recomposes the button labels and the
    // reset button.
    val filterUIState = filterState.collectAsStateWithLifecycle().value

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // Keyword is shown as a text field rather than a button, which is why it is left out of
        // the button row below.
        if (list.contains(FilterType.Keyword)) {
            AlkSearchWithTextInput(onSearchTextChanged = { onFilterApplied(FilterType.Keyword, it) })
        }

        Spacer(modifier = Modifier.height(8.dp))

        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(list.filterNot { it == FilterType.Keyword }) { filter ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Spacer(modifier = Modifier.width(10.dp))
                    AlkFilterButton(filterUIState.getLabelButton(filter), filterUIState.hasSelectedValue(filter), !filter.typeSelectable) {
                        // Selectable filters pass the button's value straight on, while the others
                        // open the sheet for this filter.
                        if (filter.typeSelectable) {
                            onFilterApplied(filter, it)
                        } else {
                            selectedFilter.value = filter
                            showBottomSheet.value = true
                        }
                    }
                }
            }
            // Reset is added as the row's last item only when the state reports some filter set.
            if (!filterUIState.isEmpty()) {
                item {
                    AlkFilterResetButton {
                        onResetFilters.invoke()
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        selectedFilter.value?.let {
            // Dismissing only hides the sheet, and values chosen inside it go out through the same
            // onFilterApplied callback.
            ModalFilter(showBottomSheet.value, it, { showBottomSheet.value = false }, filterUIState, onFilterApplied)
        }
    }
}
