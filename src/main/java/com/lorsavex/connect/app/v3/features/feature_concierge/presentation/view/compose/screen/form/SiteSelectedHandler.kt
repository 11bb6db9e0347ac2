/*
 * Handles a site picked from the bottom sheet: it stores the site as a HotelModel in the form view
 * model, launches SiteSelectedBlock to hide the sheet, and clears the shared visibility flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.HotelModel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackageFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SiteSelectedHandler(
    private val scope: CoroutineScope,
    private val viewModel: ConciergePackageFormViewModel,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : (FilterOption) -> Unit {
    override fun invoke(onSelectedSite: FilterOption) {
        onSelectedSite.let { viewModel.updateGuestSite(HotelModel(it.id, it.name)) }
        scope.launch(block = SiteSelectedBlock(sheetState))
        // This runs right after launch returns, so the flag turns false without waiting for the
        // hide animation. The location path differs, clearing its flag only after hide finishes.
        showBottomSheet.value = false
    }
}
