/*
 * Renders the body of the create-item bottom sheet, choosing a site, location or user picker from
 * the current modal type state. It is a function with a composable ColumnScope receiver, so it can
 * be passed straight in as sheet content. Each picker's callbacks send the selection to the
 * lost-and-found view model, and they share one coroutine scope, sheet state and visibility flag
 * for closing the sheet. The content reads the modal type and the item from State, so it
 * recomposes when either changes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundCreateItemModalType
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.locations.view.AlkModalSingleLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.SiteFilteringViewModel
import com.lorsavex.connect.app.v3.features.filters.presentation.user.view.AlkModalUserFilter
import com.lorsavex.connect.app.core.session.app.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalSheetContent(
    private val modalTypeState: State<LostAndFoundCreateItemModalType>,
    private val siteViewModel: SiteFilteringViewModel,
    private val createItemState: State<LostItem>,
    private val scope: CoroutineScope,
    private val viewModel: LostAndFoundViewModel,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Any other modal type falls through to the empty else branch and renders nothing.
        when (modalTypeState.value) {
            LostAndFoundCreateItemModalType.SITE -> {
                // This runs on every recomposition of this branch and keeps the site view model's
                // selection in step with the item's hotel, or null when no hotel is set.
                siteViewModel.selectedSiteId = createItemState.value.hotel?.id
                AlkModalSingleSiteFilter(
                    siteId = createItemState.value.hotel?.id,
                    onSiteSelected = SiteSelectedAction(scope, viewModel, sheetState, showBottomSheet),
                    onDismiss = SiteSheetDismissAction(scope, sheetState)
                )
            }
            LostAndFoundCreateItemModalType.LOCATION -> {
                AlkModalSingleLocationFilter(
                    siteId = createItemState.value.hotel?.id ?: "",
                    locationId = createItemState.value.location?.id,
                    onLocationSelected = LocationSelectedAction(scope, viewModel, sheetState, showBottomSheet),
                    onDismiss = LocationSheetDismissAction(scope, sheetState, showBottomSheet)
                )
            }
            LostAndFoundCreateItemModalType.FOUND_BY -> {
                AlkModalUserFilter(onFilterApplied = { item ->
                    val user = User(id = item.id, fullName = item.name)
                    viewModel.updateCreateFoundBy(user)
                },
                    closeSheet = {
                        // Hide the sheet first, then remove it from composition
                        scope.launch {
                            // hide() suspends until the hide animation settles, so the flag
                            // changes only after the sheet is off screen.
                            sheetState.hide()
                            showBottomSheet.value = false
                        }
                    },
                )
            }
            else -> {}
        }
    }
}
