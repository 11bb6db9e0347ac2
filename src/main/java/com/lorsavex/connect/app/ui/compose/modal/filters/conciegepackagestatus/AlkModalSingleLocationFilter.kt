/*
 * Shows a single-choice modal filter: each value is mapped to its formatted label, the map goes to
 * AlkModalSingleOptionFilter, and only a non-null choice reaches the caller.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.conciegepackagestatus

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter

@Composable
fun <T> AlkModalSingleEnumFilter(
    filterTitle: String,
    filterValues: List<T>,
    getLabel: (T) -> String,
    selected: T?,
    onFilterApplied: (T) -> Unit,
    closeSheet: () -> Unit
) {
    // Keyed by value, so duplicate entries collapse into one and list order is kept; every
    // label is passed through beautifulPrint.
    val finalLocations = linkedMapOf<T, String>().apply {
        // For a repeated value, put keeps its first position but the last label wins.
        filterValues.forEach { location ->
            put(location, getLabel(location).beautifulPrint())
        }
    }

    AlkModalSingleOptionFilter(
        filterTitle = filterTitle,
        filterOptions = finalLocations,
        defaultFilterOptionSelected = selected,
        onFilterApplied = {
            if (it!=null){
                // A null choice is dropped, so the caller never hears of a cleared selection.
                onFilterApplied(it)
            }
        },
        closeSheet = { closeSheet() }
    )
}
