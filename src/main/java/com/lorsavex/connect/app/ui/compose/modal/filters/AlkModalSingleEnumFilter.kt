/*
 * Turns a list of values into an ordered value-to-label map and opens the single-option filter
 * sheet with it, passing back only non-null choices.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter

@Composable
fun <T> AlkModalSingleEnumFilter(
    filterTitle: String,
    filterValues: List<T>,
    getLabel: (T) -> String,
    selectedValue: T?,
    onFilterApplied: (T) -> Unit,
    closeSheet: () -> Unit
) {
    // A LinkedHashMap keeps insertion order, and equal values collapse into one entry, with the later
    // label winning.
    val map = LinkedHashMap<T, String>()
    filterValues.forEach {
        map[it] = getLabel(it).beautifulPrint()
    }
    // A null result from the sheet is dropped, so onFilterApplied never receives null;
    // selectedValue becomes the option marked at first.
    AlkModalSingleOptionFilter(
            filterTitle,
            filterOptions = map,
            onFilterApplied = {
                it?.let { onFilterApplied(it) }
            },
            defaultFilterOptionSelected = selectedValue,
            closeSheet = { closeSheet() }
    )
}
