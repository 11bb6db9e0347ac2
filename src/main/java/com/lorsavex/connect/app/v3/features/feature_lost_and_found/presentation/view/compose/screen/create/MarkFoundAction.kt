/*
 * Callback that sets the status of the lost item being created to FOUND in the view model. It
 * takes no arguments and never sets any other status.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

private class MarkFoundAction(private val viewModel: LostAndFoundViewModel) : () -> Unit {
    override fun invoke() { viewModel.updateCreateStatus(LostItemStatus.FOUND) }
}
