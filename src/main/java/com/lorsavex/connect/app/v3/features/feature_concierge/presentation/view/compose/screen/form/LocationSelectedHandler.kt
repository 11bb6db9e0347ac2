/*
 * Handles a location picked from the bottom sheet by storing it in the form view model, then
 * launching LocationSelectedBlock to hide and close the sheet. The view model update happens
 * synchronously, before the coroutine starts.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.GuestLocationModel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackageFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocationSelectedHandler(
    private val scope: CoroutineScope,
    private val viewModel: ConciergePackageFormViewModel,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(onSelectedLocation: Any) {
        // The selection arrives untyped, and anything that is not a FilterOption still triggers an
        // update. Because let also runs on null, such input is stored as GuestLocationModel(null,
        // null).
        viewModel.updateLocation((onSelectedLocation as? FilterOption).let { GuestLocationModel(it?.id, it?.name) })
        scope.launch(block = LocationSelectedBlock(sheetState, showBottomSheet))
    }
}
