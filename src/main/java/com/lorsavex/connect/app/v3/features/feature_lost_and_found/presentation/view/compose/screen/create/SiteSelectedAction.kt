/*
 * Handles a pick from the site list: the option becomes the create site in the view model, and the
 * sheet is then hidden and its flag cleared.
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

private class SiteSelectedAction(
    private val scope: CoroutineScope,
    private val viewModel: LostAndFoundViewModel,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : (FilterOption) -> Unit {
    override fun invoke(onSelectedSite: FilterOption) {
        // dismiss sheet on selection
        onSelectedSite?.let {
            viewModel.updateCreateSite(Hotel(id = it.id, name = it.name))
        }
        scope.launch { sheetState.hide() }
        // Runs at once, not after hide() completes, so the flag turns false while the launched
        // hide may still be running.
        showBottomSheet.value = false
    }
}
