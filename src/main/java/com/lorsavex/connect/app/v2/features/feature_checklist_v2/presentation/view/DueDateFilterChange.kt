/*
 * Click handler, usable wherever a (String) -> Unit callback is expected, that switches the
 * checklist view model to the due-date filter and opens the shared modal bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistModalFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DueDateFilterChange(
    private val viewModel: ChecklistsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
): (String) -> Unit{
    override fun invoke(it: String) {
        // The string argument is ignored, and the filter kind is set before the sheet is shown, so
        // the view model already holds DUEDATE when the sheet appears.
        viewModel.onFilterChanged(value = ChecklistModalFilter.DUEDATE)
        coroutineScope.launch { modalBottomSheetState.show() }
    }
}
