/*
 * Wraps a click on a filter option: the option is reported with the stored filter type at once,
 * and then a launched coroutine hides the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ApplyFilterOptionAndDismiss(
    private val onFilterApplied: (FilterType, Any) -> Unit,
    private val filterType: FilterType,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : (FilterOption) -> Unit {
    override fun invoke(it: FilterOption) {
        onFilterApplied(filterType, it)
        scope.launch {
            // hide() suspends until the sheet is hidden, so onDismiss runs only after that.
            sheetState.hide()
            onDismiss()
        }
    }
}
