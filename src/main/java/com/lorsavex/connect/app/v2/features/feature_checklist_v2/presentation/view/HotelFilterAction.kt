/*
 * Applies the chosen hotel option to the view model and hides the sheet; choosing again never
 * clears the filter.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HotelFilterAction(
    private val fragment: ChecklistsFragment,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (FilterOption) -> Unit {
    override fun invoke(hotel: FilterOption) {
        fragment.viewModel.onHotelFilterApplied(hotel)
        // hide() suspends, so it runs in a launched coroutine after the filter is already applied.
        scope.launch { modalBottomSheetState.hide() }
    }
}
