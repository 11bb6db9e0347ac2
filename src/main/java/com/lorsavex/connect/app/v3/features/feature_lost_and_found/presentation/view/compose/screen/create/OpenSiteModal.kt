/*
 * Click callback that readies the shared bottom sheet for the site choice, then passes true for
 * its flag.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundCreateItemModalType
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

internal class OpenSiteModal(
    private val viewModel: LostAndFoundViewModel,
    private val showBottomSheet: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {
        // The type is set before the sheet flag changes, so it already reads SITE by the time
        // setShowBottomSheet runs.
        viewModel.updateCreateItemModalType(LostAndFoundCreateItemModalType.SITE)
        setShowBottomSheet(showBottomSheet, true)
    }
}
