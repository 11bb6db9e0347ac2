/*
 * Selection callback that reports the chosen option under its fixed filter type, then hides the
 * sheet and dismisses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.launch

private class FilterApplyAndHideSheet(
    private val onFilterApplied: (FilterType, Any?) -> Unit,
    private val filterType: FilterType,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val sheetState: androidx.compose.material3.SheetState,
    private val onDismiss: () -> Unit
) : (FilterOption) -> Unit {

    override fun invoke(filterOption: FilterOption) {
        onFilterApplied(
            filterType,
            filterOption
        )
        // hide() suspends until the sheet is hidden, so it needs a coroutine, and onDismiss runs
        // only after that.
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }
}
