/*
 * Handles a pick from the location list and closes the sheet. A FilterOption argument becomes the
 * create location in the view model. The sheet is then hidden, and its visibility flag is cleared
 * only after the hide finishes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LocationSelectedAction(
    private val scope: CoroutineScope,
    private val viewModel: LostAndFoundViewModel,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : (Any) -> Unit {
    /**
     * Takes Any, so a non-FilterOption or null argument skips the location update but still closes
     * the sheet.
     */
    override fun invoke(onSelectedLocation: Any) {
        (onSelectedLocation as? FilterOption)?.let {
            // Only the option's id and name are carried over into the Hotel.
            viewModel.updateCreateLocation(Hotel(id = it.id, name = it.name))
        }
        // Launched after the update, so the location is already set when the sheet starts hiding.
        scope.launch {
            sheetState.hide()
            showBottomSheet.value = false
        }
    }
}
