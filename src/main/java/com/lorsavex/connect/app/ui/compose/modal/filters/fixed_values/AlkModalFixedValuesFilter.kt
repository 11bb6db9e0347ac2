package com.lorsavex.connect.app.ui.compose.modal.filters.fixed_values

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

@Composable
fun AlkModalFixedValuesFilter(
    title:String,
    selectedValue: FilterOption?,
    values:HashMap<FilterOption,String>,
    closeSheet: (hashMap: HashMap<FilterOption, String>) -> Unit
){

    // Taps are not reported one by one; closeSheet gets whatever map onFilterPressed supplies, so
    // the caller must read the choice from it.
    AlkModalSingleOptionFilter(
        filterTitle = title,
        filterOptions = values,
        defaultFilterOptionSelected = selectedValue,
        onFilterApplied = {
            // the choice is only passed on when the filter is confirmed
        },
        closeSheet = {
            // Closing from the header picks nothing: an empty map.
            closeSheet(it ?: hashMapOf())
        }
    )

}
