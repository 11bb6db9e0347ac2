/*
 * Callback that marks the item being created as LOST through viewModel.updateCreateStatus. It
 * takes no input, so it fits any no-argument click slot.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

internal class SetStatusLost(private val viewModel: LostAndFoundViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateCreateStatus(LostItemStatus.LOST)
    }
}
