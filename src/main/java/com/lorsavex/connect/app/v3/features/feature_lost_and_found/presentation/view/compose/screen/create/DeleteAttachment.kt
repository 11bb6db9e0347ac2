/*
 * Forwards a link to viewModel.deleteFile. A null link is ignored, so nothing reaches the view
 * model.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

internal class DeleteAttachment(private val viewModel: LostAndFoundViewModel) : (String?) -> Unit {
    override fun invoke(linkToDelete: String?) {
        linkToDelete?.let { viewModel.deleteFile(it) }
    }
}
