/*
 * Opens the site filter: it sets the view model's filter to SITE, then launches a coroutine that
 * shows the bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistModalFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChecklistsSiteFilterAction(
    private val viewModel: ChecklistsViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (String) -> Unit {
    /**
     * The string argument is ignored, and the filter switch happens synchronously, before the show
     * coroutine is launched.
     */
    override fun invoke(it: String) {
        viewModel.onFilterChanged(ChecklistModalFilter.SITE)
        scope.launch {
            modalBottomSheetState.show()
        }
    }
}
