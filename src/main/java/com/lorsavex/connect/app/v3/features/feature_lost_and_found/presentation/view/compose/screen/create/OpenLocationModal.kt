/*
 * Click callback that readies the shared bottom sheet for the location choice, then passes true
 * for its flag.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundCreateItemModalType
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

internal class OpenLocationModal(
    private val viewModel: LostAndFoundViewModel,
    private val showBottomSheet: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {
        // The type is set first, so it already reads LOCATION when setShowBottomSheet runs, just
        // as in OpenFoundByModal and OpenSiteModal.
        viewModel.updateCreateItemModalType(LostAndFoundCreateItemModalType.LOCATION)
        setShowBottomSheet(showBottomSheet, true)
    }
}
